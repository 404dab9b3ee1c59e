package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.util.AppPrefs;

/**
 * The privacy consent shown on a first start (dialog_privacy_confirm). Agreeing records the
 * consent in AppPrefs before the listener runs; it can't be dismissed without a choice.
 */
public class PrivacyDialog extends Dialog {
    public interface OnActionListener {
        void onAgree();

        void onDisagree();
    }

    private OnActionListener listener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_privacy_confirm);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisagree();
            }
        });
    }

    private void onAgreeClick(View v) {
        AppPrefs.setPrivacyAgreed(true);
        dismiss();
        if (listener != null) {
            listener.onAgree();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
