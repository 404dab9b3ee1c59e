/*
 * Binds album categories into custom tab views, passing the name, background and icon, then the
 * category's own selected flag.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.api.entity.video.AlbumCategory;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.view.MyCustomTab;

public class AnimTabAdapter extends BaseQuickAdapter<AlbumCategory, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, AlbumCategory items) {
        MyCustomTab tab = holder.getView(R.id.myCustomTab);
        tab.bindData(items.getName(),items.getBackground(),items.getIcon());
        // Selection is set from the model on every bind. A recycled tab therefore takes the state
        // of its new category instead of keeping the old highlight.
        tab.updateSelection(items.isSelect());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.layout_anim_tab, parent);
    }
}
