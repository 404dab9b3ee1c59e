/*
 * Shows each riddle category as its icon, in a row held by CategoryViewHolder.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.api.entity.ai.ChatRiddleCategories;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.vh.CategoryViewHolder;

import image.ImageLoader;

public class AiRiddleCategoryAdapter extends BaseQuickAdapter<ChatRiddleCategories, CategoryViewHolder> {

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i, ChatRiddleCategories categories) {

        // The icon is read with getItem(i) rather than from the passed categories. The default
        // avatar serves as both the placeholder and the fallback image.
        ImageLoader.loadUrlWithPlaceholders(getContext(),getItem(i).icon, true,
                R.drawable.icon_default_avatar, R.drawable.icon_default_avatar,
                categoryViewHolder.categoryImage);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, since the RecyclerView adds the row itself.
        // The parent is still passed so that the layout's params apply.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_riddle_category, viewGroup, false));
    }
}
