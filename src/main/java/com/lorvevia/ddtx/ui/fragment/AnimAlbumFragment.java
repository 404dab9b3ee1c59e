/*
 * Shows one category's albums in a horizontal list that loads more items as the user scrolls to
 * its end. The category comes from the fragment arguments. initData and the trailing load-more
 * listener both ask the view model for the current page. The observer in initViewObservable adds
 * each returned page to the shared albums list, moves page forward and sets the trailing load
 * state. Tapping an album records a tracking event and opens the album screen.
 */
package com.lorvevia.ddtx.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.AnimAlbumAdapter;
import com.lorvevia.ddtx.adapter.CustomLoadMoreAdapter;
import com.lorvevia.ddtx.databinding.FragmentAnimAlbumBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmFragment;
import com.lorvevia.lib_common.util.FastClickUtil;
import com.lorvevia.track.TrackSdk;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class AnimAlbumFragment extends BaseMvvmFragment<FragmentAnimAlbumBinding, AnimViewModel> {

    public AnimAlbumAdapter albumAdapter;
    public List<Album> albums;
    public QuickAdapterHelper adapterHelper;
    public CustomLoadMoreAdapter loadMoreAdapter;

    /**
     * page is the next page to request and moves forward only in the observer; pageSize stays 20
     * for every request.
     */
    public int categoryId, page = 1, pageSize = 20;

    @Override
    public void initData() {
         mViewModel.loadAlbumList(categoryId, page, pageSize);
    }

    @Override
    public void initView(View view) {
        // Requires arguments that hold categoryId; a Bundle returns 0 for a missing int key.
        categoryId = getArguments().getInt("categoryId");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.albumRecyclerView.setLayoutManager(layoutManager);

        albumAdapter = new AnimAlbumAdapter();

        loadMoreAdapter = new CustomLoadMoreAdapter();
        loadMoreAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onFailRetry() {
                page = 1;
            }


            @Override
            public void onLoad() {
                // Requests whatever page currently holds, which the observer has already moved one
                // past the last page received.
                mViewModel.loadAlbumList(categoryId, page, pageSize);
            }

            @Override
            public boolean isAllowLoading() {
                return TrailingLoadStateAdapter.OnTrailingListener.super.isAllowLoading();
            }
        });
        loadMoreAdapter.setAutoLoadMore(true);
        // The helper wraps albumAdapter together with the trailing load-more adapter; its combined
        // adapter, not albumAdapter, is the one set on the RecyclerView below.
        adapterHelper = new QuickAdapterHelper.Builder(albumAdapter)
                .setTrailingLoadStateAdapter(loadMoreAdapter)
                .build();

        albums = new ArrayList<Album>();
        // The observer appends to this same list and calls notifyDataSetChanged, and click
        // positions index straight into albums.
        albumAdapter.submitList(albums);

        albumAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            TrackSdk.onEvent("animation", "animation_album_click","album_" + albums.get(position).getId() + "_" + albums.get(position).getTitle());
            // Passes id, title and description to the album screen, sending a null description as
            // an empty string and type fixed at 0.
            ARouter.getInstance().build("/app/aty/album").withInt("albumId",
                    albums.get(position).getId()).withString("albumName",
                    albums.get(position).getTitle()).withString("description",
                    albums.get(position).getDescription()!=null?albums.get(position).getDescription():"").withInt("type",0).navigation();
        });

        mBinding.albumRecyclerView.setAdapter(adapterHelper.getAdapter());
    }

    @Override
    public void initViewObservable() {
        mViewModel.getChatListEvent().observe(this, new Observer<List<Album>>() {
            @Override
            public void onChanged(List<Album> albums) {
                // A null or empty result leaves the list as it was and marks the trailing load
                // state as ended.
                if (albums!=null && albums.size() > 0) {
                    // Example: page 1 returns 20 albums with hasMore true, so the state allows
                    // further loads and page becomes 2 for the next request; with hasMore false
                    // the state is marked ended and page stays where it is.
                    if (!mViewModel.hasMore) {
                        adapterHelper.setTrailingLoadState(new LoadState.NotLoading(true));

                    } else {
                        adapterHelper.setTrailingLoadState(new LoadState.NotLoading(false));
                        page++;
                    }
                    // The observer parameter shadows the albums field, so the field has to be
                    // reached through the outer instance.
                    AnimAlbumFragment.this.albums.addAll(albums);
                    albumAdapter.notifyDataSetChanged();
                } else {
                    adapterHelper.setTrailingLoadState(new LoadState.NotLoading(true));
                }
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_anim_album;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class<AnimViewModel> onBindViewModel() {
        return AnimViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(mActivity.getApplication());
    }
}
