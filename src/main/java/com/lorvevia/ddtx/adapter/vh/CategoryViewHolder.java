/*
 * Holds the image view of a category list item, looked up once by id from the item layout so that
 * binding code can reuse it.
 */
package com.lorvevia.ddtx.adapter.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView categoryImage;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        // The id must exist in the item layout passed in, or the field is null.
        categoryImage = itemView.findViewById(R.id.iv_category_image);
    }

}
