/*
 * Represents one video item, both as a Room row in the VideoInfo table and as the object passed
 * around in memory. Identity rests on the integer id alone: equals, hashCode and isFakeData all
 * read it, and createEmptyVideo makes a placeholder with id -1. VideoDownloadInfo builds its rows
 * from this class through getNewImageUrl and the other getters, and rebuilds instances with the
 * 16-argument constructor. Fields such as media_type, isOwner and recommend are turned into
 * boolean queries.
 */
package com.lorvevia.api.entity.video;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "VideoInfo")
public class VideoModel extends BaseSearchReport implements Serializable {

    public static String TABLE_NAME = "VideoInfo";
    private String ignore_copyrights;
    private boolean recommend = false;
    private String image_ver;

    /**
     * 1:普通视频
     * 2:广告视频
     */
    private int media_type = 1;

    /**
     * Room fills this in when a row is inserted with id 0; negative ids mark placeholders, as
     * isFakeData shows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String detail;
    private String image;
    private String image_origin;
    private String resource;
    //演唱者
    private String singer;
    private int authorize;

    private String[] image_corner;


    int grade;

    private boolean isNeedPay() {
        return false;
    }
    public boolean isHasPay(){
        return false;
    }
    private boolean isNeedPay;

    //播放总次数
    private int play_count;
    private int type;

    //年龄
    private int age_type;
    //授权等级
    private int copyright_type;
    //总时长
    private float duration;
    private String copyright_name;
    public String local_path;
    private long totalSize;

    //iqiyi的资源文件编号
    private String iqiyi_fileid;

    //专辑信息
    private Album albums;
    private PreInfo vsample;

    private int index;
    /**
     * Starts at -1, unlike index, which starts at 0; only the setter changes it.
     */
    private int reallyIndex = -1;
    int copyright_sensitive = 0;

    int download_type;
    public VideoModel() {

    }
    private String downloadUrl;
    private int isOwner;
    private int video_count;
    private boolean isBackAd;
    private String image_gif;
    private String extra_config;
    private boolean isOpen;
    private boolean isLock;
    /**
     * VideoDownloadInfo.getViewModel calls this constructor; it leaves vsample null and every
     * field not passed in at its default.
     */
    public VideoModel(int id, String name, String detail, String image, String resource,
                      String singer, int authorize, int play_count, int age_type,
                      int copyright_type, String copyright_name, String iqiyi_fileid,
                      float duration, Album albums, String[] image_corner, String image_origin) {
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.image = image;
        this.image_origin = image_origin;
        this.resource = resource;
        this.singer = singer;
        this.authorize = authorize;
        this.play_count = play_count;
        this.age_type = age_type;
        this.copyright_type = copyright_type;
        this.copyright_name = copyright_name;
        this.iqiyi_fileid = iqiyi_fileid;
        this.duration = duration;
        this.albums = albums;
        this.image_corner = image_corner;
    }

    /**
     * Same as the constructor above, but also sets the vsample object.
     */
    public VideoModel(int id, String name, String detail, String image, String resource,
                      String singer, int authorize, int play_count, int age_type,
                      int copyright_type, String copyright_name, String iqiyi_fileid,
                      float duration, Album albums, PreInfo vsample, String[] image_corner, String image_origin) {
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.image = image;
        this.image_origin = image_origin;
        this.resource = resource;
        this.singer = singer;
        this.authorize = authorize;
        this.play_count = play_count;
        this.age_type = age_type;
        this.copyright_type = copyright_type;
        this.copyright_name = copyright_name;
        this.iqiyi_fileid = iqiyi_fileid;
        this.duration = duration;
        this.albums = albums;
        this.vsample = vsample;
        this.image_corner = image_corner;
    }


    /**
     * Builds a placeholder with id -1 and a loading name. isFakeData returns true for it, and
     * since equals and hashCode use only the id, every such placeholder equals every other one.
     */
    public static VideoModel createEmptyVideo() {
        VideoModel videoModel = new VideoModel();
        videoModel.id = -1;
        videoModel.name = "读取中...";

        return videoModel;
    }


    /**
     * Two VideoModels are equal when their ids match, whatever their other fields hold; an object
     * of any other class is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VideoModel) {
            VideoModel temp = (VideoModel) obj;
            return temp != null && temp.id == this.id;
        }
        return false;
    }

    /**
     * Returns the id, so objects that are equal also hash alike.
     */
    @Override
    public int hashCode() {
        return this.id;
    }

    public int getAgeType() {
        return age_type;
    }

    public Album getAlbums() {
        return albums;
    }

    public int getAuthorize() {
        return authorize;
    }

    public String getCopyrightName() {
        return copyright_name;
    }

    public int getCopyrightType() {
        return copyright_type;
    }

    public String getDetail() {
        return detail;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getDownload_type() {
        return download_type;
    }

    public float getDuration() {
        return duration;
    }

    public String getExtra_config() {
        return extra_config;
    }

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String[] getImage_corner() {
        return image_corner;
    }

    public String getImage_gif() {
        return image_gif;
    }

    public String getImage_origin() {
        return image_origin;
    }

    public String getImage_ver() {
        return image_ver;
    }

    public int getIndex() {
        return index;
    }

    public String getIqiyiFileid() {
        return iqiyi_fileid;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public String getLocal_path() {
        return local_path;
    }

    public int getMedia_type() {
        return media_type;
    }

    public String getName() {
        return name;
    }

    /**
     * Prefers image_origin, falls back to image, and returns an empty string rather than null when
     * both are null or empty. Example: an empty image_origin with image set gives image.
     */
    public String getNewImageUrl() {
        if (!TextUtils.isEmpty(image_origin)) {
            return image_origin;
        } else if (!TextUtils.isEmpty(image)) {
            return image;
        }
        return "";
    }

    public int getPlayCount() {
        return play_count;
    }

    public int getReallyIndex() {
        return reallyIndex;
    }

    public String getResource() {
        return resource;
    }

    public String getSinger() {
        return singer;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getType() {
        return type;
    }

    public int getVideo_count() {
        return video_count;
    }

    /**
     * media_type starts at 1, so only an explicit value of 2 marks an ad.
     */
    public boolean isAd() {
        // 广告视频
        return media_type == 2;
    }

    public boolean isBackAd() {
        return isBackAd;
    }

    public int isCopyright_sensitive() {
        return copyright_sensitive;
    }

    /**
     * True for any id below zero, such as the -1 from createEmptyVideo; an id of 0 is not treated
     * as fake.
     */
    public boolean isFakeData() {
        return id < 0;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Only an isOwner value of exactly 1 counts; 0 and every other value return false.
     */
    public boolean isOwnerAd() {
        return this.isOwner == 1;
    }

    public boolean isRecommend() {
        return this.recommend;
    }

    public void setAgeType(int age_type) {
        this.age_type = age_type;
    }

    public void setAlbums(Album albums) {
        this.albums = albums;
    }

    public void setAuthorize(int authorize) {
        this.authorize = authorize;
    }

    public void setBackAd(boolean backAd) {
        isBackAd = backAd;
    }

    public void setCopyrightName(String copyright_name) {
        this.copyright_name = copyright_name;
    }

    public void setCopyrightType(int copyright_type) {
        this.copyright_type = copyright_type;
    }

    public void setCopyright_sensitive(int copyright_sensitive) {
        this.copyright_sensitive = copyright_sensitive;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setExtra_config(String extra_config) {
        this.extra_config = extra_config;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_corner(String[] image_corner) {
        this.image_corner = image_corner;
    }

    public void setImage_gif(String image_gif) {
        this.image_gif = image_gif;
    }

    public void setImage_origin(String image_origin) {
        this.image_origin = image_origin;
    }

    public void setImage_ver(String image_ver) {
        this.image_ver = image_ver;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIqiyiFileid(String iqiyi_fileid) {
        this.iqiyi_fileid = iqiyi_fileid;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedPay(boolean isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPlayCount(int play_count) {
        this.play_count = play_count;
    }

    public void setReallyIndex(int reallyIndex) {
        this.reallyIndex = reallyIndex;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    /**
     * Joins id and name with a colon, for example 5:name, or -1 followed by the loading text for
     * the placeholder.
     */
    @Override
    public String toString() {
        return id + ":" + name;
    }


    /**
     * 可下载的普通数据
     */
    public static final int DOWNLOAD_TYPE_NORMAL = 0x01;

    /**
     * 禁用下载
     */
    public static final int DOWNLOAD_TYPE_DISABLE = 0x02;







}
