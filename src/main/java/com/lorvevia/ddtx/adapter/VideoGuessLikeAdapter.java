/*
 * Binds album entries into selection cards. Each card can be forced to a fixed width; the selected
 * album gets a colored title and a running Lottie animation; the cover is loaded with rounded top
 * corners; and a tag is chosen from the play-permission code. The steps match the episode
 * selection adapter except for the data type and the corner radius.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.ddtx.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import image.ImageLoader;

public class VideoGuessLikeAdapter extends BaseQuickAdapter<Album, QuickViewHolder> {
    /**
     * Card width in pixels. Zero or less leaves the layout width alone, and height is never
     * forced.
     */
    public int itemWidth = 0;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, Album album) {
        // Passed for both drawable arguments of the cover load below.
        int resId = R.drawable.icon_image_load_failed;
        //布局大小
        RelativeLayout root = holder.getView(R.id.rl_selection_rootview);
        if(itemWidth > 0){
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.width = itemWidth;
            root.setLayoutParams(layoutParams);
        }

        /**************************基础组件************************************/
        //选集
        TextView selection = holder.getView(R.id.tv_video_selection);
        //面板
        ImageView video = holder.getView(R.id.iv_video_selection);
        //tag
        ImageView tag = holder.getView(R.id.iv_video_tag);
        //选中的动画
        LottieAnimationView lottie = holder.getView(R.id.lottie_video_selection);
        //选集
        selection.setText(album.getTitle());
        //是否选中
        if(album.isSelect()){
            selection.setTextColor(Color.parseColor("#FF752B"));
            //lottie动画
            lottie.setVisibility(View.VISIBLE);
            lottie.playAnimation();
        }else{
            selection.setTextColor(Color.parseColor("#FFFFFF"));
            //lottie动画
            lottie.setVisibility(View.GONE);
            lottie.pauseAnimation();
        }
        //面板
        ImageLoader.loadRoundedCornersType(getContext(), album.getCover(), 20 , true,
                resId, resId, video,
                RoundedCornersTransformation.CornerType.TOP);

        //动态tag标签
        int tagResId = 0;
        // Codes 1 to 3 show a tag. Any other code hides it and returns before setImageResource, so
        // the hidden view keeps whatever image it had.
        if(album.getPlay_permission() == 1){
            //限免
            tagResId = R.drawable.icon_video_tag_limit_free;
            tag.setVisibility(View.VISIBLE);
        } else if(album.getPlay_permission() == 2){
            //看看
            tagResId = R.drawable.icon_video_tag_watch;
            tag.setVisibility(View.VISIBLE);
        } else if(album.getPlay_permission() == 3){
            tagResId = R.drawable.icon_video_tag_vip;
            tag.setVisibility(View.VISIBLE);
        } else{
            tag.setVisibility(View.GONE);
            return;
        }
        tag.setImageResource(tagResId);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.layout_video_selection, viewGroup);
    }

    /**
     * Only stores the width, with no refresh, so set it before items bind.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
