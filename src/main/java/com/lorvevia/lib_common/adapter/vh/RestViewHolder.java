/*
 * Row holder that finds the tv_rest_time TextView once, when it is built, so each bind writes to
 * restTimeView without searching the row again.
 */
package com.lorvevia.lib_common.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.lib_common.R;

/**
 * @function 休息时间viewholder
 */
public class RestViewHolder extends RecyclerView.ViewHolder {
    public TextView restTimeView;

    public RestViewHolder(View itemView) {
        super(itemView);
        restTimeView = itemView.findViewById(R.id.tv_rest_time);
    }
}
