/*
 * Describes how a brand section is styled: background and text colors, three images each with a
 * URL and a pixel width and height, intro text lines, a type string, and the albums it shows.
 * copyWithoutAlbums builds a new style that carries every display field but leaves albums null, so
 * the styling can travel apart from the album array. The remaining members are plain accessors.
 */
package com.lorvevia.api.entity.video;

import java.io.Serializable;

public class BrandStyle implements Serializable {
    /**
     * Colors are kept as strings in whatever form the data supplies; nothing in this class parses
     * or checks them.
     */
    String bg_color ;
    String brand_image_url ;
    /**
     * Widths and heights default to 0 when unset, so callers must handle 0 before dividing them to
     * get an aspect ratio.
     */
    int brand_image_width ;
    int brand_image_height ;
    String banner_image_url ;
    int banner_image_width ;
    int banner_image_height ;
    String banner_bg_image_url ;
    int banner_bg_image_width ;
    int banner_bg_image_height ;
    String type ;
    String album_title_color ;
    String album_border_color ;
    String intro_color ;
    String[] intro_text;
    /**
     * The only field that copyWithoutAlbums leaves out.
     */
    Album[] albums;


    /**
     * Copies the fifteen display fields one by one; the strings and the intro_text array are
     * shared by reference, so editing an element of the copy's intro_text also changes this style.
     * A field added to the class must be added here as well, or copies will lack it.
     */
    public BrandStyle copyWithoutAlbums(){
        // The new instance keeps albums null because that field is never assigned below.
        BrandStyle style = new BrandStyle();

        style.type = this.type ;
        style.banner_image_url = this.banner_image_url ;
        style.banner_image_width = this.banner_image_width ;
        style.banner_image_height = this.banner_image_height ;
        style.banner_bg_image_url = this.banner_bg_image_url ;
        style.banner_bg_image_width = this.banner_bg_image_width ;
        style.banner_bg_image_height = this.banner_bg_image_height ;
        style.bg_color = this.bg_color ;
        style.intro_color = this.intro_color ;
        style.intro_text = this.intro_text;
        style.brand_image_url = this.brand_image_url ;
        style.brand_image_width = this.brand_image_width ;
        style.brand_image_height = this.brand_image_height ;
        style.album_border_color = this.album_border_color ;
        style.album_title_color = this.album_title_color ;

        return style;
    }

    public String getAlbum_border_color() {
        return album_border_color;
    }

    public String getAlbum_title_color() {
        return album_title_color;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * style.
     */
    public Album[] getAlbums() {
        return albums;
    }

    public int getBanner_bg_image_height() {
        return banner_bg_image_height;
    }

    public String getBanner_bg_image_url() {
        return banner_bg_image_url;
    }

    public int getBanner_bg_image_width() {
        return banner_bg_image_width;
    }

    public int getBanner_image_height() {
        return banner_image_height;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public int getBanner_image_width() {
        return banner_image_width;
    }

    public String getBg_color() {
        return bg_color;
    }

    public int getBrand_image_height() {
        return brand_image_height;
    }

    public String getBrand_image_url() {
        return brand_image_url;
    }

    public int getBrand_image_width() {
        return brand_image_width;
    }

    public String getIntro_color() {
        return intro_color;
    }

    public String[] getIntro_text() {
        return intro_text;
    }

    public String getType() {
        return type;
    }

    public void setAlbum_border_color(String album_border_color) {
        this.album_border_color = album_border_color;
    }

    public void setAlbum_title_color(String album_title_color) {
        this.album_title_color = album_title_color;
    }

    public void setAlbums(Album[] albums) {
        this.albums = albums;
    }

    public void setBanner_bg_image_height(int banner_bg_image_height) {
        this.banner_bg_image_height = banner_bg_image_height;
    }

    public void setBanner_bg_image_url(String banner_bg_image_url) {
        this.banner_bg_image_url = banner_bg_image_url;
    }

    public void setBanner_bg_image_width(int banner_bg_image_width) {
        this.banner_bg_image_width = banner_bg_image_width;
    }

    public void setBanner_image_height(int banner_image_height) {
        this.banner_image_height = banner_image_height;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public void setBanner_image_width(int banner_image_width) {
        this.banner_image_width = banner_image_width;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBrand_image_height(int brand_image_height) {
        this.brand_image_height = brand_image_height;
    }

    public void setBrand_image_url(String brand_image_url) {
        this.brand_image_url = brand_image_url;
    }

    public void setBrand_image_width(int brand_image_width) {
        this.brand_image_width = brand_image_width;
    }

    public void setIntro_color(String intro_color) {
        this.intro_color = intro_color;
    }

    /**
     * Stores the caller's array by reference rather than copying it.
     */
    public void setIntro_text(String[] intro_text) {
        this.intro_text = intro_text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
