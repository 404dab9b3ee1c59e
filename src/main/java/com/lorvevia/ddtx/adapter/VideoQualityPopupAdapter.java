/*
 * Binds quality options into popup rows. Selection sets the name color and the frame, the numeric
 * quality code becomes a display label, and the play-permission code picks a tag. It shares its
 * row layout with the episode popup adapter.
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
import com.lorvevia.api.entity.video.VideoQuality;
import com.lorvevia.ddtx.R;

public class VideoQualityPopupAdapter extends BaseQuickAdapter<VideoQuality, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, VideoQuality videoQuality) {
        ImageView popup = holder.getView(R.id.iv_video_quality_popup);
        ImageView qualityTag = holder.getView(R.id.iv_quality_tag);
        TextView qualityName = holder.getView(R.id.tv_quality_name);

        // Both branches overwrite this value, so the empty string is never parsed.
        String colorStr = "";
        int popupResId = R.drawable.bg_video_right_popup_unselect;
        // Unselected rows get "#80FFFFFF", parsed as ARGB, so the 0x80 alpha makes the name
        // half-transparent white. Selected rows get an opaque color and the select frame.
        if(videoQuality.isSelect()){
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
        String videoName = "";
        // Codes 1 to 5 map to fixed labels; for example, 3 gives "1080p  超清". Any other code, such
        // as 6, is shown as the bare number "6". Each label has two spaces between the resolution
        // and the name.
        if(videoQuality.getQuality() == 1){
            videoName = "480p  标清";
        }else if(videoQuality.getQuality() == 2){
            videoName = "720p  高清";
        }else if(videoQuality.getQuality() == 3){
            videoName = "1080p  超清";
        }else if(videoQuality.getQuality() == 4){
            videoName = "4k  4k";
        }else if(videoQuality.getQuality() == 5){
            videoName = "8k  8k";
        }else{
            videoName = videoQuality.getQuality() + "";
        }
        qualityName.setText(videoName);
        //tag标签
        int tagResId = 0;
        // The tag rule matches the other adapters: codes 1, 2 and 3 show a drawable, and anything
        // else hides the tag and returns early.
        if(videoQuality.getPlay_permission() == 1){
            //限免
            tagResId = R.drawable.icon_video_tag_limit_free;
            qualityTag.setVisibility(View.VISIBLE);
        } else if(videoQuality.getPlay_permission() == 2){
            //看看
            tagResId = R.drawable.icon_video_tag_watch;
            qualityTag.setVisibility(View.VISIBLE);
        } else if(videoQuality.getPlay_permission() == 3){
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
