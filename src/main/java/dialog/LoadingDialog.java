package dialog;

import android.app.Dialog;
import android.content.Context;

import com.lorvevia.lib_common.R;

/**
 * The spinner shown while a screen waits (layout_base_loading).
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_base_loading);
        setCanceledOnTouchOutside(false);
    }
}
