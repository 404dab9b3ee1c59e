/*
 * Fills a RecyclerView with minute strings through BaseQuickAdapter. onCreateViewHolder inflates
 * one row into a RestViewHolder, and onBindViewHolder writes each item followed by "min" and picks
 * its text color by position.
 */
package com.lorvevia.lib_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.lib_common.R;
import com.lorvevia.lib_common.adapter.vh.RestViewHolder;

/**
 * @function 休息时间数据填充
 */
public class RestAdapter extends BaseQuickAdapter<String, RestViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull RestViewHolder holder, int position, @Nullable String item) {
        holder.restTimeView.setText(item + "min");
        // Positions 0, 1, 14 and 15 are drawn transparent, so they take up space but show nothing.
        // The else branch is needed because a recycled holder would otherwise keep its previous
        // color.
        if (position == 0 || position == 1 || position == 14 || position == 15) {
            //第0、1、14、15位的文字颜色设置为透明
            holder.restTimeView.setTextColor(getContext().getResources().getColor(R.color.transparent));
        } else {
            holder.restTimeView.setTextColor(getContext().getResources().getColor(R.color.normal_black));

        }
    }

    @Override
    public RestViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_rest_recycler, parent, false);
        return new RestViewHolder(mView);
    }
}
