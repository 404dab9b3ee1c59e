/*
 * Binds character pictures into a list that looks endless. The reported item count is a thousand
 * times the real count, and each bound position is folded back onto the real items. A selection
 * mark is shown for items flagged as selected.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.ddtx.R;

import java.util.List;

import image.ImageLoader;

public class AiChatNewCharacterAdapter extends BaseQuickAdapter<ChatCartoonsModel, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ChatCartoonsModel model) {
        // This guards the modulo below, which would divide by zero on an empty list. With no
        // items, nothing is bound.
        if (getItems().size() > 0) {
            // The list is shown as an endless loop, so map the position back onto the real items
            position = position % getItems().size();
            ImageLoader.loadUrlFromView(getItem(position).image,
                    holder.getView(R.id.iv_ai_new_character_pic));
            // Only the exact string "1" counts as selected; null or any other value hides the
            // mark, which also clears it on a recycled row. The passed model is not used, because
            // the item is read again at the folded position.
            if (getItem(position).getSelected() != null && getItem(position).getSelected().equals("1")) {
                holder.getView(R.id.iv_ai_new_character_select).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_ai_new_character_select).setVisibility(View.GONE);
            }
        }
    }
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent
            , int viewType) {
        return new QuickViewHolder(R.layout.layout_aichat_new_character, parent);
    }

    @Override
    public int getItemCount(List<? extends ChatCartoonsModel> items) {
        // With 5 real items this reports 5000 rows, and row 1237 binds item 1237 % 5 = 2.
        return super.getItemCount(items) * 1000;
    }
}
