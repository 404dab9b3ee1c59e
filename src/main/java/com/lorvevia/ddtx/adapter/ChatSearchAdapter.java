/*
 * Binds album search results, with each row showing the title and a cover with rounded corners.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.util.DensityUtil;

import image.ImageLoader;

public class ChatSearchAdapter extends BaseQuickAdapter<Album, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, Album items) {
        holder.setText(R.id.tv_chat_search_title, items.getTitle());
        // The corner radius is 10dp converted to pixels.
        ImageLoader.loadRoundedCorners(getContext(), items.getCover(), DensityUtil.dp2px(10), true,
                holder.getView(R.id.iv_chat_search_image));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.layout_chat_search, parent);
    }
}
