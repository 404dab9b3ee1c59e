/*
 * Shows a horizontal tab strip of album categories above a pager that holds one album fragment per
 * category. initView builds the tab adapter over an empty categories list, and initData asks the
 * view model for page 0 of the categories. The category observer then builds the pager and refills
 * that same list, so the adapter picks up the new items. Tab clicks move the pager, and setupPager
 * turns off swiping, so the tabs are the only way to change pages. Each resume records a video
 * page view.
 */
package com.lorvevia.ddtx.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.api.entity.video.AlbumCategory;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.AnimTabAdapter;
import com.lorvevia.ddtx.adapter.AnimViewPagerAdapter;
import com.lorvevia.ddtx.databinding.ActivityAnimWorldBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.ui.fragment.AnimAlbumFragment;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;

import app.core.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/aty/animworld")
public class AnimWorldActivity extends BaseMvvmActivity<ActivityAnimWorldBinding, AnimViewModel> {

    /**
     * Backing list shared with tabAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter always points at the current contents.
     */
    public List<AlbumCategory> categories;
    public List fragments;
    public AnimTabAdapter tabAdapter;
    public AnimViewPagerAdapter viewPagerAdapter;

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_anim_world;
    }

    @Override
    public Class onBindViewModel() {
        return AnimViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    private void setupTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvAnim.setLayoutManager(layoutManager);
        tabAdapter = new AnimTabAdapter();
        categories = new ArrayList<>();
        // The adapter is handed the list object that the observer fills later, so
        // notifyDataSetChanged after filling is enough to show the tabs.
        tabAdapter.submitList((ArrayList) categories);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the tab that is already selected does nothing, so there is no redraw
                // and no page change.
                if (categories.get(position).isSelect()) {
                    return;
                }
                // Every flag is cleared before the clicked one is set, which leaves exactly one
                // tab selected. For example, clicking position 2 of four tabs flags only index 2
                // and moves the pager to page 2.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setSelect(false);
                }
                categories.get(position).setSelect(true);
                mBinding.vpAnim.setCurrentItem(position);
                adapter.notifyDataSetChanged();
            }
        });
        mBinding.rvAnim.setAdapter(tabAdapter);
    }

    public final void setupPager(List<AlbumCategory> data) {
        fragments = new ArrayList();
        // One fragment is built per category, in list order, so pager page i matches tab i. Each
        // fragment gets its category's id under the "categoryId" key.
        for (int i = 0; i < data.size(); i++) {
            Fragment fragment = new AnimAlbumFragment();
            Bundle bundle = new Bundle();
            int categoryId = data.get(i).getId();
            bundle.putInt("categoryId", categoryId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPagerAdapter = new AnimViewPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.vpAnim.setAdapter(viewPagerAdapter);
        mBinding.vpAnim.setScrollEnable(false);
        // Starts on page 0, which matches the observer flagging the first category as selected.
        mBinding.vpAnim.setCurrentItem(0);
    }

    @Override
    public void initView() {
        setupTabs();
    }

    @Override
    public void initViewObservable() {
        mViewModel.getCategoryListEvent().observe(this, new Observer<List<AlbumCategory>>() {
            @Override
            public void onChanged(List<AlbumCategory> albumCategories) {
                // Null or empty results are ignored, so any existing tabs and pages stay as they
                // were. The pager is built from the new data before the tab list is refilled.
                if (albumCategories != null && albumCategories.size() > 0) {
                    setupPager(albumCategories);
                    categories.clear();
                    categories.addAll(albumCategories);
                    // The first tab is selected so the strip agrees with page 0, which setupPager
                    // just set.
                    categories.get(0).setSelect(true);
                    tabAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The page is reset to 0 before the category load starts.
        mViewModel.setPage(0);
        mViewModel.loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsEvents.trackVideoPageShow();
    }
}
