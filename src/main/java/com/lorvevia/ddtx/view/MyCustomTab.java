/*
 * Builds a tab from an inflated layout that holds two alternative looks, one for the selected
 * state and one for the unselected state. initView inflates and wires the child views and starts
 * in the unselected look. bindData fills both looks with the same name, background and icon, so
 * updateSelection can switch between them just by toggling visibility, without rebinding.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvevia.ddtx.R;

import image.ImageLoader;

public class MyCustomTab extends FrameLayout {

    public TextView selectedContent;
    public TextView unselectedContent;
    public LinearLayout tabContainer;
    public ImageView tabIcon;
    public AlbumCategoryTabView selectedTabView;
    public AlbumCategoryTabView2 unselectedTabView;
    public boolean selected;

    public MyCustomTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public MyCustomTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Toggles the two looks as mirror images: the selected case shows selectedTabView and
     * tabContainer and hides unselectedTabView and unselectedContent, and the other case inverts
     * all four.
     */
    public void updateSelection(boolean selected) {
        if (selected) {
            selectedTabView.setVisibility(VISIBLE);
            unselectedTabView.setVisibility(GONE);
            tabContainer.setVisibility(VISIBLE);
            unselectedContent.setVisibility(GONE);
        } else {
            selectedTabView.setVisibility(GONE);
            unselectedTabView.setVisibility(VISIBLE);
            tabContainer.setVisibility(GONE);
            unselectedContent.setVisibility(VISIBLE);
        }
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflated without a parent, so the XML root's own layout params are not applied; the
        // addView call at the end supplies full-size params with bottom gravity instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_custom_tab, null);
        tabContainer = view.findViewById(R.id.ll_tab);
        tabIcon = view.findViewById(R.id.iv_tab_icon);
        selectedTabView = view.findViewById(R.id.selectTabView);
        unselectedTabView = view.findViewById(R.id.unselectTabView);
        unselectedContent = view.findViewById(R.id.tv_tab_unselectContent);
        selectedContent = view.findViewById(R.id.tv_tab_selectContent);
        // This starting visibility is the same state that updateSelection(false) produces.
        selected = false;
        unselectedContent.setVisibility(VISIBLE);
        tabContainer.setVisibility(GONE);
        selectedTabView.setVisibility(GONE);
        unselectedTabView.setVisibility(VISIBLE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
    }

    /**
     * Both text views and both tab backgrounds receive the same values, so either look is ready
     * whichever state is shown later.
     */
    public void bindData(String name, String nameBg, String icon) {
        unselectedContent.setText(name);
        selectedContent.setText(name);
        selectedTabView.setBackground(nameBg);
        unselectedTabView.setBackground(nameBg);
        ImageLoader.loadUrlFromView(icon, tabIcon);
    }
}
