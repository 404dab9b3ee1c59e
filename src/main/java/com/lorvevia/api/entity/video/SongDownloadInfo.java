package com.lorvevia.api.entity.video;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Deprecated
@Entity(tableName = "SongDownloadInfo")
public class SongDownloadInfo implements Comparable<SongDownloadInfo>{
    public static String TABLE_NAME = "SongDownloadInfo";
    @PrimaryKey(autoGenerate = true)
    private int id = -1;
    private int song_type;
    private int local_play_count;
    private String song_name;
    private int song_age_type;
    private String song_image;
    private String song_image_suffix;
    private String song_url;
    private String song_lyrics_url;
    private int song_copy_right_type;
    private String copyright_name;
    private String song_local_path;
    private boolean is_finished;
    private int song_play_count;
    private int song_status;
    private long time;

    /**
     * Leaves id at -1 and every other field at its default value.
     */
    public SongDownloadInfo() {
    }

    // Orders by local play count, highest first
    @Override
    public int compareTo(SongDownloadInfo t1) {
        // Subtracts this count from the other's count: counts 5 and 2 give -5 + 2 = -3, so the
        // song played 5 times sorts first, and equal counts give 0.
        return -local_play_count + t1.local_play_count;
    }

    /**
     * Sets every stored field except local_play_count, which stays 0 until setLocal_play_count is
     * called.
     */
    public SongDownloadInfo(int id, int song_type, String song_name, int song_age_type, String song_image, String song_image_suffix, String song_url, String song_lyrics_url, int song_copy_right_type, String copyright_name, String song_local_path, boolean is_finished, int song_play_count, int song_status,long time) {
        this.id = id;
        this.song_type = song_type;
        this.song_name = song_name;
        this.song_age_type = song_age_type;
        this.song_image = song_image;
        this.song_image_suffix = song_image_suffix;
        this.song_url = song_url;
        this.song_lyrics_url = song_lyrics_url;
        this.song_copy_right_type = song_copy_right_type;
        this.copyright_name = copyright_name;
        this.song_local_path = song_local_path;
        this.is_finished = is_finished;
        this.song_play_count = song_play_count;
        this.song_status = song_status;
        this.time=time;
    }

    public int getSong_type() {
        return song_type;
    }

    public int getSong_id() {
        return id;
    }

    public String getSong_name() {
        return song_name;
    }

    public int getSong_age_type() {
        return song_age_type;
    }

    public String getSong_image() {
        return song_image;
    }

    public String getSong_image_suffix() {
        return song_image_suffix;
    }

    public String getSong_url() {
        return song_url;
    }

    public String getSong_lyrics_url() {
        return song_lyrics_url;
    }

    public int getSong_copy_right_type() {
        return song_copy_right_type;
    }

    public String getCopyright_name() {
        return copyright_name;
    }

    public String getSong_local_path() {
        return song_local_path;
    }

    public int getSong_play_count() {
        return song_play_count;
    }

    public int getSong_status() {
        return song_status;
    }

    /**
     * Only song_url, song_local_path, is_finished and local_play_count have setters; the other
     * fields can be set only through the full constructor.
     */
    public void setSong_url(String song_url) {
        this.song_url = song_url;
    }

    public void setSong_local_path(String song_local_path) {
        this.song_local_path = song_local_path;
    }

    public boolean getIs_finished() {
        return is_finished;
    }

    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }


    public int getLocal_play_count() {
        return local_play_count;
    }

    public void setLocal_play_count(int local_play_count) {
        this.local_play_count = local_play_count;
    }

}
