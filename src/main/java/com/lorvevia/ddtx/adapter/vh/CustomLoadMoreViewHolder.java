/*
 * Holds a load-more list row whose view has no children that are looked up or bound.
 */
package com.lorvevia.ddtx.adapter.vh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLoadMoreViewHolder extends RecyclerView.ViewHolder {

    public CustomLoadMoreViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
