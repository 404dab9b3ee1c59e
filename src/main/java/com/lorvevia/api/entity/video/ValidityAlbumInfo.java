/*
 * Holds an AudioPlaylistModel, an Album and an int type; ALBUM_VIDEO_TYPE (1) and ALBUM_AUDIO_TYPE
 * (2) name type values, but nothing here checks the type against which album is set.
 */
package com.lorvevia.api.entity.video;

public class ValidityAlbumInfo {

    public static final int ALBUM_VIDEO_TYPE = 0x01;
    public static final int ALBUM_AUDIO_TYPE = 0x02;

    private int type;
    private AudioPlaylistModel audioAlbum;
    private Album videoAlbum;

    public AudioPlaylistModel getAudioAlbum() {
        return audioAlbum;
    }

    public void setAudioAlbum(AudioPlaylistModel audioAlbum) {
        this.audioAlbum = audioAlbum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Album getVideoAlbum() {
        return videoAlbum;
    }

    public void setVideoAlbum(Album videoAlbum) {
        this.videoAlbum = videoAlbum;
    }
}
