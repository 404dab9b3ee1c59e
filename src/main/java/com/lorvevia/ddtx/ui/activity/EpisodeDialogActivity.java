/*
 * Episode picker shown as a vertical list bound to the episodes list. initView sets the two header
 * texts, one of which uses the episode count, and then attaches VideoEpisodePopupAdapter. Tapping
 * an episode makes it the only selected one and posts VIDEO_CHANGE_EPISODE with its position. An
 * episode whose play_permission is 3 needs a VIP user; otherwise the VIP dialog route opens
 * instead. A VIDEO_AUTO_NEXT event on the bus replaces the list contents with the event's second
 * object and redraws the list.
 */
package com.lorvevia.ddtx.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.VideoInfo;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.VideoEpisodePopupAdapter;
import com.lorvevia.ddtx.databinding.ActivityEpisodeDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;

import app.core.RouteNavigator;

import java.util.ArrayList;

@Route(path = "/app/aty/episodedialog")
public class EpisodeDialogActivity extends BaseMvvmActivity<ActivityEpisodeDialogBinding, AnimViewModel> {

    /**
     * Read directly in initView and in the click handler, so it must be non-null before initView
     * runs. It is also the adapter's list and is refilled in place.
     */
    public ArrayList<VideoInfo> episodes;
    public VideoEpisodePopupAdapter episodeAdapter;

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_episode_dialog;
    }

    @Override
    public Class onBindViewModel() {
        return AnimViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvVideoRightPopup.setLayoutManager(layoutManager);
        episodeAdapter = new VideoEpisodePopupAdapter();
        episodeAdapter.submitList(episodes);
        episodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped by FastClickUtil before any other check runs.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Tapping the episode that is already selected does nothing.
                if (episodes.get(position).isSelect()) {
                    return;
                }
                // Only permission value 3 triggers the VIP check, and any other value switches
                // freely. For example, a non-VIP user tapping a permission-3 episode gets the VIP
                // dialog with "video", and the selection stays unchanged.
                if (episodes.get(position).getPlay_permission() == 3) {
                    if (!checkVipStatus()) {
                        // 如果不是会员，不能切换
                        RouteNavigator.navigateToVipDialog("video");
                        return;
                    }
                    // 不是当前选中状态
                    for (int i = 0; i < episodes.size(); i++) {
                        episodes.get(i).setSelect(false);
                    }
                    episodes.get(position).setSelect(true);
                    episodeAdapter.notifyDataSetChanged();
                    // The event carries the tapped list position as its payload.
                    Event event = new Event(EventCode.VIDEO_CHANGE_EPISODE, position);
                    EventBusUtils.postEvent(event);
                } else {
                    for (int i = 0; i < episodes.size(); i++) {
                        episodes.get(i).setSelect(false);
                    }
                    episodes.get(position).setSelect(true);
                    episodeAdapter.notifyDataSetChanged();
                    Event event = new Event(EventCode.VIDEO_CHANGE_EPISODE, position);
                    EventBusUtils.postEvent(event);
                }
            }
        });
        mBinding.rvVideoRightPopup.setAdapter(episodeAdapter);
    }

    @Override
    public void initView() {
        mBinding.tvVideoPopupSubtitle.setText("\u9009\u96c6");
        // The count is computed once here, and receiveEvent does not update this text.
        mBinding.tvVideoPopupTitle.setText("\u5171" + episodes.size() + "\u96c6");
        setupRecyclerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {
        if (event.getCode() == EventCode.VIDEO_AUTO_NEXT) {
            // The new list is taken from index 1 of the event objects, and a null there leaves the
            // current list unchanged. The list is cleared and refilled in place, so the adapter
            // stays bound to the same object.
            ArrayList data = (ArrayList) event.getObjects()[1];
            if (data != null) {
                episodes.clear();
                episodes.addAll(data);
                episodeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When there is no current user, the check counts as not VIP.
     */
    private boolean checkVipStatus() {
        User user = User.getCurrent();
        if (user != null) {
            return user.isVip();
        } else {
            return false;
        }
    }

}
