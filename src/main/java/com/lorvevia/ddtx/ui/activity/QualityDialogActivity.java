/*
 * Shows a list of video qualities received through the router and lets the user pick one. initView
 * builds a vertical RecyclerView whose VideoQualityPopupAdapter is given the qualities list. A tap
 * leaves exactly one entry selected and posts VIDEO_CHANGE_QUALITY with the chosen position. The
 * exception is an entry with play permission 3 while the current user is not VIP, which opens the
 * VIP dialog instead. VIDEO_AUTO_NEXT events clear and refill qualities, then refresh the adapter.
 */
package com.lorvevia.ddtx.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.VideoQuality;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.VideoQualityPopupAdapter;
import com.lorvevia.ddtx.databinding.ActivityQualityDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;

import app.core.RouteNavigator;

import java.util.ArrayList;

@Route(path = "/app/aty/qualitydialog")
public class QualityDialogActivity extends BaseMvvmActivity<ActivityQualityDialogBinding, AnimViewModel> {
    /**
     * Filled from the "list" intent extra; both the click handler and receiveEvent index and
     * mutate this list.
     */
    public ArrayList<VideoQuality> qualities;
    public VideoQualityPopupAdapter qualityAdapter;

    @Override
    public void initData() {

    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_quality_dialog;
    }

    @Override
    public Class onBindViewModel() {
        return AnimViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }


    @Override
    public void initView() {
        mBinding.subtitleText.setText("清晰度");
        initQualityList();
    }

    private void initQualityList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rightPopupList.setLayoutManager(layoutManager);
        qualityAdapter = new VideoQualityPopupAdapter();
        qualityAdapter.submitList(qualities);
        qualityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<VideoQuality>() {
            @Override
            public void onClick(BaseQuickAdapter<VideoQuality, ?> adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Tapping the entry that is already selected does nothing, so no repeat
                // quality-change event is posted.
                if (qualities.get(position).isSelect()) {
                    return;
                }
                // Entries with permission value 3 are switched only for VIP users; every other
                // value switches straight away.
                if (qualities.get(position).getPlay_permission() == 3) {
                    if (isCurrentUserVip()) {
                        // Every flag is cleared before the tapped one is set, so only one entry
                        // stays selected after the refresh.
                        for (int i = 0; i < qualities.size(); i++) {
                            qualities.get(i).setSelect(false);

                        }
                        qualities.get(position).setSelect(true);
                        qualityAdapter.notifyDataSetChanged();
                        // The payload is the index into qualities, not the VideoQuality object, so
                        // receivers must read the same ordering.
                        Event event = new Event<Integer>(EventCode.VIDEO_CHANGE_QUALITY, position);
                        EventBusUtils.postEvent(event);
                    } else {
                        // Non-VIP users get the VIP dialog, and the selection and list stay
                        // unchanged.
                        RouteNavigator.navigateToVipDialog("video");
                    }
                } else {
                    for (int i = 0; i < qualities.size(); i++) {
                        qualities.get(i).setSelect(false);

                    }
                    qualities.get(position).setSelect(true);
                    qualityAdapter.notifyDataSetChanged();
                    Event event = new Event<Integer>(EventCode.VIDEO_CHANGE_QUALITY, position);
                    EventBusUtils.postEvent(event);
                }
            }
        });
        mBinding.rightPopupList.setAdapter(qualityAdapter);

    }

    /**
     * 当前用户是否 vip.
     * @return isVip
     */
    private boolean isCurrentUserVip() {
        // With no current user the result is false, so a signed-out user is routed to the VIP
        // dialog for permission-3 entries.
        User current = User.getCurrent();
        if (current != null) {
            return current.isVip();
        }
        return false;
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
            // The first event object is cast to ArrayList; a null value leaves the shown list
            // untouched.
            ArrayList objects = (ArrayList) event.getObjects()[0];
            if (objects != null) {
                // Clearing and refilling keeps the same qualities instance, so later taps index
                // the new entries.
                qualities.clear();
                qualities.addAll(objects);
                qualityAdapter.notifyDataSetChanged();
            }
        }
    }

}
