/*
 * Inflates the header layout into this component and changes its one line of text as the refresh
 * layout reports state changes. Only the pull, release and refreshing states set text; any other
 * state leaves the last text showing.
 */
package com.lorvevia.lib_common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvevia.lib_common.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app's pull-to-refresh header (layout_baseheaders): a line of text that follows the state.
 */
public class BaseHeaders extends SimpleComponent implements RefreshHeader {
    private final TextView text;

    public BaseHeaders(Context context) {
        super(context, null, 0);
        // Inflating with this as the root attaches the layout as children, so the findViewById on
        // the next line searches inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_baseheaders, this);
        text = findViewById(R.id.headers_text);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // findViewById returns null when the inflated layout has no headers_text, so this check
        // skips every update in that case.
        if (text == null) {
            return;
        }
        if (newState == RefreshState.PullDownToRefresh) {
            text.setText("下拉刷新");
        } else if (newState == RefreshState.ReleaseToRefresh) {
            text.setText("释放刷新");
        } else if (newState == RefreshState.Refreshing) {
            text.setText("正在刷新…");
        }
    }
}
