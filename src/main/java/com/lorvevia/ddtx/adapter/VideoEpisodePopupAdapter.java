/*
 * Binds episode entries into popup rows. Selection decides the name color and the frame
 * background, the name is shown as given, and the play-permission code picks a corner tag. It uses
 * the same row layout as the quality popup adapter, so rows in both popups are built from the same
 * views.
 */
package com.lorvevia.ddtx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lorvevia.api.entity.video.VideoInfo;
import com.lorvevia.ddtx.R;

public class VideoEpisodePopupAdapter extends BaseQuickAdapter<VideoInfo, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, VideoInfo videoInfo) {
        ImageView popup = holder.getView(R.id.iv_video_quality_popup);
        ImageView qualityTag = holder.getView(R.id.iv_quality_tag);
        TextView qualityName = holder.getView(R.id.tv_quality_name);

        // Both branches below assign a color, so this empty initial value never reaches
        // parseColor.
        String colorStr = "";
        int popupResId = R.drawable.bg_video_right_popup_unselect;
        if(videoInfo.isSelect()){
            colorStr = "#FF752B";
            popupResId = R.drawable.bg_video_right_popup_select;
        }else{
            colorStr = "#80FFFFFF";
        }
        //名字颜色
        qualityName.setTextColor(Color.parseColor(colorStr));
        //框背景
        popup.setImageResource(popupResId);
        //名字
        qualityName.setText(videoInfo.getName());
        //tag标签
        int tagResId = 0;
        // Codes 1, 2 and 3 each pick a tag drawable and show the tag. Any other code, such as 0,
        // hides the tag and returns early, so no image is set. Every branch sets visibility
        // explicitly because holders are recycled, and a tag hidden for one row would otherwise
        // stay hidden for the next.
        if(videoInfo.getPlay_permission() == 1){
            //限免
            tagResId = R.drawable.icon_video_tag_limit_free;
            qualityTag.setVisibility(View.VISIBLE);
        } else if(videoInfo.getPlay_permission() == 2){
            //看看
            tagResId = R.drawable.icon_video_tag_watch;
            qualityTag.setVisibility(View.VISIBLE);
        } else if(videoInfo.getPlay_permission() == 3){
            tagResId = R.drawable.icon_video_tag_vip;
            qualityTag.setVisibility(View.VISIBLE);
        } else{
            qualityTag.setVisibility(View.GONE);
            return;
        }
        qualityTag.setImageResource(tagResId);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.layout_video_quality_popup_item, viewGroup);
    }
}
