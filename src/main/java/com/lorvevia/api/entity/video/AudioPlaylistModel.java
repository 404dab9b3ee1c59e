package com.lorvevia.api.entity.video;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class AudioPlaylistModel implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -8871530713540373040L;

    private String cover;
    private int id;
    private String image;
    private String title;

    private int excellent;
    /**
     * 专辑总数量
     */
    private int count;
    /**
     * 专辑结束时间
     */
    private String expires_at;

    private int free;

    private int grade;

    /**
     * cost, price, vip_price and last_audio have package access, unlike most fields, so classes in
     * this package can read or write them without the accessors.
     */
    String cost;
    private String scheme_id;
    String price;
    String vip_price;
    private String validity;
    String last_audio;
    private boolean isRecommend;
    private int weight;
    /**
     * Starts true for every new instance and becomes false only through setPurchase or
     * deserialized data.
     */
    private boolean isPurchase = true;
    private String ignore_copyrights;
    private int is_vip;
    private String scheme;
    private List<String> scheme_data;
    private String description;
    private int copyright_remind;

    private long updateTime;
    /* 囊括正方形图片 */
    private String square_image_url;
    private String square_image_url_origin;
    /**
     * The getter and setter pass this array by reference, so a caller changing an element also
     * changes this model.
     */
    private String[] square_image_url_corner;
    private String name;
    private int status;
    private List<Integer> aids;

    public int getCopyright_remind() {
        return copyright_remind;
    }

    public void setCopyright_remind(int copyright_remind) {
        this.copyright_remind = copyright_remind;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIgnore_copyrights() {
        return ignore_copyrights;
    }

    public void setIgnore_copyrights(String ignore_copyrights) {
        this.ignore_copyrights = ignore_copyrights;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSquare_image_url_origin() {
        return square_image_url_origin;
    }

    public void setSquare_image_url_origin(String square_image_url_origin) {
        this.square_image_url_origin = square_image_url_origin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public List<Integer> getAids() {
        return aids;
    }

    public void setAids(List<Integer> aids) {
        this.aids = aids;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }

    public void setSquare_image_url(String square_image_url) {
        this.square_image_url = square_image_url;
    }

    public String[] getSquare_image_url_corner() {
        return square_image_url_corner;
    }

    public void setSquare_image_url_corner(String[] square_image_url_corner) {
        this.square_image_url_corner = square_image_url_corner;
    }

    public List<String> getScheme_data() {
        return scheme_data;
    }

    public void setScheme_data(List<String> scheme_data) {
        this.scheme_data = scheme_data;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }


    /**
     * True only when both strings are non-empty and equal as text; "9.9" and "9.9" give true,
     * while "9.9" and "9.90" give false because no numeric comparison is made. A null or empty
     * price gives false.
     */
    public boolean isNoCheap() {
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(vip_price) && price.equals(vip_price)) {
            return true;
        }
        return false;
    }

    public String getLast_audio() {
        return last_audio;
    }

    public void setLast_audio(String last_audio) {
        this.last_audio = last_audio;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getExcellent() {
        return excellent;
    }

    public void setExcellent(int excellent) {
        this.excellent = excellent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpires_at(String expires_at) {
        this.expires_at = expires_at;
    }

    public String getExpires_at() {
        return expires_at;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewImageUrl() {
        // Prefers square_image_url_origin, then square_image_url, and returns an empty string,
        // never null, when both are null or empty; e.g. origin "" and square "s.png" yield
        // "s.png".
        if (!TextUtils.isEmpty(square_image_url_origin)) {
            return square_image_url_origin;
        } else if(!TextUtils.isEmpty(square_image_url)) {
            return square_image_url;
        } else {
            return "";
        }
    }

    public Object getmModel(Class<?> classModel) {
        Object mModel;
        try {
            // A new Gson is built on each call; a null last_audio yields null because Gson returns
            // null for null input, and any parse exception is caught and also returns null.
            mModel = new Gson().fromJson(this.last_audio, classModel);
        } catch (Exception e) {
            return null;
        }
        return mModel;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Hash by id, consistent with equals
     *
     * @return id
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object o) {

        // instanceof rejects null and admits subclasses, so a subclass instance with the same id
        // counts as equal; no field other than id is compared.
        if (o instanceof AudioPlaylistModel) {
            AudioPlaylistModel model = (AudioPlaylistModel) o;
            if (model != null && model.id == this.id) {
                return true;
            }
        }
        return false;
    }
}
