/*
 * Renders one horizontal strip: tab 0 lists the episodes of the current album and tab 1 lists
 * suggested albums, chosen by the "tag" argument. Both lists are filled from event-bus messages. A
 * tap changes the episode selection and posts a path-change event, opens the VIP dialog, or posts
 * an album-change event. Only the adapter for the current tab is created, so every use of
 * videoAdapter or guessLikeAdapter is guarded by tabIndex. Item width is derived once from the
 * root layout's height by a one-shot global layout listener.
 */
package com.lorvevia.ddtx.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.entity.video.VideoInfo;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.VideoGuessLikeAdapter;
import com.lorvevia.ddtx.adapter.VideoSelectionAdapter;
import com.lorvevia.ddtx.databinding.FragmentVideoSelectionBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmFragment;
import com.lorvevia.lib_common.util.DensityUtil;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;

import app.core.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectionFragment extends BaseMvvmFragment<FragmentVideoSelectionBinding, AnimViewModel> {

    /**
     * 0 selects the episode list and any other value the suggestion list; read from the "tag"
     * argument.
     */
    public int tabIndex;

    /**
     * Created in initView and cleared and refilled by receiveEvent. The tab's adapter is handed
     * this list with submitList and redrawn with notifyDataSetChanged after each change.
     */
    public List videoList;
    public List guessLikeList;
    public VideoSelectionAdapter videoAdapter;
    public VideoGuessLikeAdapter guessLikeAdapter;
    /**
     * Both start at 0 and are set only by refreshItemSize; containerHeight is used as the item
     * width.
     */
    public int itemHeight;
    public int containerHeight;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {
        // Episode lists are accepted only on tab 0 and suggestions only on tab 1, matching the
        // adapter that exists. Null data leaves the current list unchanged.
        if (event.getCode() == EventCode.ALBUM_VIDEO_SELECTION) {
            if (tabIndex == 0) {
                List videos = (List) event.getData();
                if (videos != null) {
                    videoList.clear();
                    videoList.addAll(videos);
                    videoAdapter.notifyDataSetChanged();

                    // Scrolls to the first item marked selected, or to 0 when none is. With
                    // selections [false, false, true] the list scrolls to position 2.
                    int defaultIndex = 0;
                    for (int index = 0; index < videos.size(); index++) {
                        VideoInfo videoInfo = (VideoInfo) videos.get(index);
                        if (videoInfo.isSelect()) {
                            defaultIndex = index;
                            break;
                        }
                    }
                    mBinding.videoSelectionList.scrollToPosition(defaultIndex);
                }

            }
        }

        if (event.getCode() == EventCode.ALBUM_VIDEO_GUESS_LIKE) {
            if (tabIndex == 1) {
                List guessLikes = (List) event.getData();
                if (guessLikes != null) {
                    guessLikeList.clear();
                    guessLikeList.addAll(guessLikes);
                    guessLikeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_video_selection;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public void initView(View view) {
        // refreshItemSize, run later from this listener, uses the tab's adapter, which
        // setupRecycler below creates.
        addLayoutListener();
        tabIndex = getArguments().getInt("tag");
        videoList = new ArrayList();
        guessLikeList = new ArrayList();

        setupRecycler();
    }

    @Override
    public void initData() {

    }

    @Override
    public Class onBindViewModel() {
        return AnimViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initViewObservable() {

    }

    private void addLayoutListener() {
        try {
            mBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
        }
    }

    /**
     * Removes itself on its first call in both branches, so refreshItemSize runs at most once per
     * registration. It is skipped when both sizes are already positive.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                if (containerHeight > 0 && itemHeight > 0) {
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    refreshItemSize();
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            } catch (Exception e) {
            }
        }
    };

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Both tabs use the same horizontal RecyclerView; only the adapter differs.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.videoSelectionList.setLayoutManager(layoutManager);

        if (tabIndex == 0) {
            videoAdapter = new VideoSelectionAdapter();
            videoAdapter.submitList(videoList);
            videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                    // Tapping the episode that is already selected does nothing.
                    if (((VideoInfo) videoList.get(position)).isSelect()) {
                        return;
                    }
                    // Episodes with play permission 3 need a VIP user. Non-VIP users get the VIP
                    // dialog, and the selection stays unchanged.
                    if (((VideoInfo) videoList.get(position)).getPlay_permission() == 3) {
                        //vip
                        boolean isVip = isVip();
                        if (!isVip) {
                            RouteNavigator.navigateToVipDialog("video");
                        } else {
                            // Every flag is cleared before the tapped one is set, so at most one
                            // episode is selected. The posted event carries the VideoInfo and its
                            // position.
                            for (int index = 0; index < videoList.size(); index++) {
                                VideoInfo videoInfo = (VideoInfo) videoList.get(index);
                                videoInfo.setSelect(false);
                            }
                            ((VideoInfo) videoList.get(position)).setSelect(true);
                            videoAdapter.notifyDataSetChanged();
                            Event event = new Event(EventCode.ALBUM_CHANGE_VIDEO_PATH, videoList.get(position), position);
                            EventBusUtils.postEvent(event);
                        }
                    } else {
                        //免费的
                        for (int index = 0; index < videoList.size(); index++) {
                            // Free episodes get the same single-selection update and event as a
                            // VIP user's tap.
                            VideoInfo videoInfo = (VideoInfo) videoList.get(index);
                            videoInfo.setSelect(false);
                        }
                        ((VideoInfo) videoList.get(position)).setSelect(true);
                        videoAdapter.notifyDataSetChanged();

                        Event event = new Event(EventCode.ALBUM_CHANGE_VIDEO_PATH, videoList.get(position), position);
                        EventBusUtils.postEvent(event);
                    }
                }
            });
            mBinding.videoSelectionList.setAdapter(videoAdapter);
        } else {
            guessLikeAdapter = new VideoGuessLikeAdapter();
            guessLikeAdapter.submitList(guessLikeList);

            guessLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                    //防止点击太快打开多次页面
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }

                    // Suggested albums follow the same permission-3 VIP rule. An allowed tap posts
                    // ALBUM_CHANGE_AlBUM with the Album only, with no position and no local
                    // selection state.
                    if (((Album) guessLikeList.get(position)).getPlay_permission() == 3) {

                        //vip
                        boolean isVip = isVip();
                        if (!isVip) {
                            RouteNavigator.navigateToVipDialog("video");
                        } else {

                            Event event = new Event(EventCode.ALBUM_CHANGE_AlBUM, guessLikeList.get(position));
                            EventBusUtils.postEvent(event);

                        }
                    } else {
                        //免费的
                        Event event = new Event(EventCode.ALBUM_CHANGE_AlBUM, guessLikeList.get(position));
                        EventBusUtils.postEvent(event);
                    }

                }
            });
            mBinding.videoSelectionList.setAdapter(guessLikeAdapter);
        }
    }

    /**
     * Returns false when there is no current user, so logged-out users are treated as non-VIP.
     */
    private boolean isVip() {
        User user = User.getCurrent();
        if (user != null) {
            return user.isVip();
        } else {
            return false;
        }

    }

    /**
     * The item height is the root height minus 16dp, and the width is that height scaled by 137/95
     * in integer math. With a 400px root and dpToPx(16) giving 32, itemHeight is 368 and the width
     * is 368 × 137 / 95 = 50416 / 95 = 530, with the remainder dropped. Multiplying first avoids
     * the precision lost if 137 / 95 were computed alone, which is 1 in integer division.
     */
    private void refreshItemSize() {
        itemHeight = mBinding.rootLayout.getHeight() - DensityUtil.dpToPx(16.0F);
        containerHeight = itemHeight * 137 / 95;
        if (tabIndex == 0) {
            videoAdapter.setItemWidth(containerHeight);
            videoAdapter.notifyDataSetChanged();
        } else {
            guessLikeAdapter.setItemWidth(containerHeight);
            guessLikeAdapter.notifyDataSetChanged();
        }
    }
}
