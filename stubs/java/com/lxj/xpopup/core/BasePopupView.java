/*
 * Stand-in for XPopup (com.lxj.xpopup, li-xiaojun's popup library: a JitPack AAR that no registry
 * here serves). Written from the app's callers: popups extend BasePopupView (inner layout by
 * getInnerLayoutId) or DrawerPopupView (content by getImplLayoutId), XPopup.Builder sets how they
 * show, and impl.LoadingPopupView is a ready-made spinner.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup drawn as an overlay over its activity's content: a full-size layer (dimmed when
 * hasShadowBg) holding the popup's content, which is centred, kept to a side, or placed next to an
 * anchor view. Touching the layer outside the content or pressing back dismisses it.
 */
public class BasePopupView extends FrameLayout {

    public static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();

    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        int layoutId = getInnerLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** The popup's layout, inflated into it on construction; 0 for none. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** The view placed by popupInfo: the first child. */
    protected View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Once, when first shown, after the content is in place. */
    protected void onCreate() {
    }

    /** Each time it has been shown. */
    protected void onShow() {
    }

    /** Each time it has been dismissed. */
    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) activity.getWindow().getDecorView();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        placeContent(host);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            onCreate();
        }
        requestFocus();
        // As in XPopup, onShow comes when the popup is on screen: after its first layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (showing) {
                    onShow();
                }
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing && popupInfo.dismissOnBackPressed) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Sets the content's gravity and margins for popupInfo, host being where it will show. */
    protected void placeContent(ViewGroup host) {
        View content = getPopupContentView();
        if (content == null) {
            return;
        }
        // Touches on the content stay there and do not reach the dismissing layer.
        content.setClickable(true);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.leftMargin = lp.topMargin = lp.rightMargin = lp.bottomMargin = 0;
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            host.getLocationInWindow(origin);
            int x = anchor[0] - origin[0];
            int y = anchor[1] - origin[1];
            int width = host.getWidth();
            int height = host.getHeight();
            int horizontal;
            int vertical;
            // Left-aligned with an anchor in the left half, right-aligned in the right half;
            // below an anchor in the upper half, above one in the lower half.
            if (x + popupInfo.atView.getWidth() / 2 <= width / 2) {
                horizontal = Gravity.LEFT;
                lp.leftMargin = x + popupInfo.offsetX;
            } else {
                horizontal = Gravity.RIGHT;
                lp.rightMargin = width - x - popupInfo.atView.getWidth() - popupInfo.offsetX;
            }
            if (y + popupInfo.atView.getHeight() / 2 <= height / 2) {
                vertical = Gravity.TOP;
                lp.topMargin = y + popupInfo.atView.getHeight() + popupInfo.offsetY;
            } else {
                vertical = Gravity.BOTTOM;
                lp.bottomMargin = height - y - popupInfo.offsetY;
            }
            lp.gravity = horizontal | vertical;
        } else {
            lp.gravity = gravityOf(popupInfo.popupPosition);
            lp.leftMargin = Math.max(0, popupInfo.offsetX);
            lp.rightMargin = Math.max(0, -popupInfo.offsetX);
            lp.topMargin = Math.max(0, popupInfo.offsetY);
            lp.bottomMargin = Math.max(0, -popupInfo.offsetY);
        }
        content.setLayoutParams(lp);
    }

    protected static int gravityOf(PopupPosition position) {
        if (position == null) {
            return Gravity.CENTER;
        }
        switch (position) {
            case Left:
                return Gravity.LEFT | Gravity.CENTER_VERTICAL;
            case Right:
                return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            case Top:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
