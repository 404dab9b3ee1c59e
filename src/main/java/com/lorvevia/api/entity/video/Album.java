/*
 * Holds one video album: identity, display text, cover, permission and type codes, its videos and
 * recommended albums, plus the search-report strings inherited from BaseSearchReport. Equality and
 * hashing use only id, so albums with the same id are interchangeable in sets and maps whatever
 * their other fields hold. getNormalQuality asks getLastPlayVideoIndex for the video matching the
 * last-played id stored for this album, falling back to the first video. Because BaseSearchReport
 * does not implement Serializable, Java serialization does not write its fields, and they come
 * back null after deserialization.
 */
package com.lorvevia.api.entity.video;

import com.lorvevia.api.util.AppPrefs;

import java.io.Serializable;
import java.util.List;

public class Album extends BaseSearchReport implements Serializable{

    private int id;
    private String title;
    private String description;
    private String cover;
    private int type;
    private int play_permission;
    private List<VideoInfo> videos;
    private List<Album> recommend_album;
    /**
     * Selection flag that equals and hashCode ignore, so toggling it never changes an album's
     * identity.
     */
    private boolean isSelect;
    long play_count;
    private String enabling_prompt;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlay_permission() {
        return play_permission;
    }

    public void setPlay_permission(int play_permission) {
        this.play_permission = play_permission;
    }

    public List<Album> getRecommend_album() {
        return recommend_album;
    }

    public void setRecommend_album(List<Album> recommend_album) {
        this.recommend_album = recommend_album;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getPlay_count() {
        return play_count;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    @Override
    public boolean equals(Object obj) {
        // Only an object of exactly the same runtime class with the same id is equal, so a
        // subclass instance never equals a plain Album.
        if (this == obj){
            return true;
        }
        if (obj == null || getClass() != obj.getClass()){
            return false;
        }
        Album album = (Album) obj;
        return id == album.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public String getNormalQuality() {
        // Returns null when videos is null or empty; otherwise returns the normal quality of the
        // last-played video, or of the first video when no stored id matches.
        if (videos!=null && videos.size()>0){
            return videos.get(getLastPlayVideoIndex()).getNormalQuality();
        }
        return null;
    }

    // Index of the last played video in this album, 0 if not found
    public int getLastPlayVideoIndex(){
        // The default 0 is returned for a null or empty list and when no video has the stored id;
        // e.g. video ids [7, 12, 30] with stored id 12 give 1, and stored id 99 gives 0. The break
        // keeps the first match if ids repeat.
        int index = 0;
        int lastVideoId = AppPrefs.getLastAlbumPlayId(id);
        if (videos!=null && videos.size()>0){
            for (int i = 0;i<videos.size();i++){
                if (videos.get(i).getId() == lastVideoId){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public String getEnabling_prompt() {
        return enabling_prompt;
    }

    public void setEnabling_prompt(String enabling_prompt) {
        this.enabling_prompt = enabling_prompt;
    }
}
