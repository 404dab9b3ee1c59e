/*
 * Binds role models into square cells. When a side length has been set, each cell is resized to it
 * before its avatar is loaded by URL. Call setItemSize before items bind so that every cell gets
 * the size.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.ddtx.R;

import image.ImageLoader;

public class SelectAiRoleAdapter extends BaseQuickAdapter<ChatCartoonsModel, QuickViewHolder> {
    /**
     * Side length in pixels, used for both width and height. Zero or less keeps the layout's own
     * size.
     */
    public int itemSize = 0;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ChatCartoonsModel model) {
        RelativeLayout rootView = holder.getView(R.id.rl_select_ai_role_root);
        //布局大小
        if(itemSize > 0){
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            rootView.setLayoutParams(layoutParams);
        }
        //头像
        ImageLoader.loadUrl(getContext(), model.avatar, holder.getView(R.id.iv_select_ai_star_image));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.layout_select_ai_role, viewGroup);
    }

    /**
     * Only stores the value, with no refresh, so cells already bound keep their old size until
     * they are rebound.
     */
    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }
}
