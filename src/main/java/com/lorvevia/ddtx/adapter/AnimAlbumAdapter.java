/*
 * Binds album cards. Each row shows the title, a cover with rounded top corners, and a badge
 * chosen from the album's play permission.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.util.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import image.ImageLoader;

public class AnimAlbumAdapter extends BaseQuickAdapter<Album, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, Album items) {
        holder.setText(R.id.tv_album_name, items.getTitle());
        ImageView imAlbumImage = holder.getView(R.id.iv_album_image);
        // The 20dp radius is converted to pixels, and only the top corners are rounded. The
        // load-failed drawable is used both while loading and on error.
        ImageLoader.loadRoundedCornersType(getContext(), items.getCover(), DensityUtil.dp2px(20),
                false, R.drawable.icon_image_load_failed,
                R.drawable.icon_image_load_failed, imAlbumImage, RoundedCornersTransformation.CornerType.TOP);
        ImageView imAlbumTag = holder.getView(R.id.iv_album_tag);
        // Permission 1 shows the limited-free badge and 3 shows the VIP badge. Any other value
        // hides the tag, which also clears a badge left over on a recycled row.
        if (items.getPlay_permission() == 1) {
            imAlbumTag.setVisibility(View.VISIBLE);
            imAlbumTag.setImageResource(R.drawable.icon_album_limit_free);
        } else if (items.getPlay_permission() == 3) {
            imAlbumTag.setVisibility(View.VISIBLE);
            imAlbumTag.setImageResource(R.drawable.icon_album_vip);
        } else {
            imAlbumTag.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.layout_anim_album_adapter, parent);
    }
}
