/*
 * Shows a list of plain strings, one per row. Each string becomes the text of the single TextView
 * in the upgrade row layout, and nothing else in the row depends on the data.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.ddtx.R;

public class UpgradeAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, String s) {
        holder.setText(R.id.tv_upgrade, s);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.layout_upgrade_adapter, viewGroup);
    }
}
