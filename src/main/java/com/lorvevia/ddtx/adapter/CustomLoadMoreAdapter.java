/*
 * Supplies the trailing load-more footer. It inflates a custom layout into
 * CustomLoadMoreViewHolder and receives each load-state change on bind.
 */
package com.lorvevia.ddtx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.vh.CustomLoadMoreViewHolder;

public class CustomLoadMoreAdapter extends TrailingLoadStateAdapter<CustomLoadMoreViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull CustomLoadMoreViewHolder holder, @NonNull LoadState loadState) {
        // Every state branch is empty, so binding changes nothing and the footer keeps its
        // inflated look in all states.
        if (loadState instanceof LoadState.None) {
            // 初始状态
        } else if (loadState instanceof LoadState.Loading) {
            // 加载中状态

        } else if (loadState instanceof LoadState.Error) {
            // 加载错误状态

        } else if (loadState instanceof LoadState.NotLoading) {

        }
    }

    @NonNull
    @Override
    public CustomLoadMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull LoadState loadState) {
        // Inflates with the parent's context and without attaching, leaving it to the RecyclerView
        // to add the footer.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_custom_load_more, parent, false);
        return new CustomLoadMoreViewHolder(view);
    }
}
