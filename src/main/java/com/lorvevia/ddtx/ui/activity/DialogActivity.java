/*
 * Shows a prompt dialog whose title and kind come from the public title and type fields. initView
 * copies both fields into the view model and fills the info text according to type. Type 1 shows
 * the agreement area and adds a highlighted, clickable span that opens the web route with the
 * cancellation URL. Types 2 and 3 hide the agreement area and show the microphone or storage
 * description. Any other type leaves the info text and the agreement visibility as the layout sets
 * them.
 */
package com.lorvevia.ddtx.ui.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppConstants;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/aty/dialog")
public class DialogActivity extends BaseMvvmActivity<ActivityDialogBinding, DialogViewModel> {
    // 标题
    public String title;
    // 提示类型 1：注销账户，2：麦克风，3：存储
    public int type;

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_dialog;
    }

    @Override
    public Class onBindViewModel() {
        return DialogViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        // Both fields are read as they stand when initView runs, so they have to be filled before
        // then.
        mViewModel.dialogText.set(title);
        mViewModel.resultData.set(type);
        if (type == 1) {
            mViewModel.agreementVisible.set(true);
            String info = "\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u300a\u6ce8\u9500\u8d26\u53f7\u534f\u8bae\u300b";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(info);
            // Characters 6 through 13 get both the colour and the click span, because the end
            // index 14 is exclusive. The coloured part and the tappable part therefore cover the
            // same range.
            spannableString.setSpan(new ForegroundColorSpan(getHighlightColor()), 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(agreementSpan, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps.
            mBinding.tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.tvInfo.setText(spannableString);
        } else if (type == 2) {
            mViewModel.agreementVisible.set(false);
            mBinding.tvInfo.setText(R.string.microphone_describe);
        } else if (type == 3) {
            mViewModel.agreementVisible.set(false);
            mBinding.tvInfo.setText(R.string.storage_describe);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    public final int getHighlightColor() {
        return getResources().getColor(R.color.color_FF752B);
    }

    /**
     * A tap opens the web page route with AppConstants.cancellationUrl. updateDrawState is
     * overridden without calling super, so the default link colour and underline are never
     * applied. The visible colour comes only from the separate ForegroundColorSpan.
     */
    public final ClickableSpan agreementSpan = new ClickableSpan() {

        @Override
        public void onClick(@NonNull View widget) {
            ARouter.getInstance().build("/app/aty/web")
                    .withString("url", AppConstants.cancellationUrl)
                    .navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };
}
