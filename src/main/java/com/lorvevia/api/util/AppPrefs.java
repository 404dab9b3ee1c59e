package com.lorvevia.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Nickname and pub_idfa are stored in the "note" preferences file. Everything else goes through
 * SpHelper's "ddtx_data" file. The "note" accessors require ApiUtils.init.
 */
public abstract class AppPrefs {
    /**
     * 获取设置的用户names
     *
     * @return 返回空或names字符串
     */
    public static String getNickname() {
        return ApiUtils.application.getApplicationContext()
                .getSharedPreferences("note", Context.MODE_PRIVATE)
                .getString("nm", "");
    }

    /**
     * 设置用户names
     *
     * @param nickname names字符串
     */
    public static void setNickname(String nickname) {
        SharedPreferences sp = ApiUtils.application.getApplicationContext()
                .getSharedPreferences("note", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("nm", nickname);
        edit.apply();
    }

    /**
     * 获取上一次播放的item id
     *
     * @param albumId album id
     * @return 返回上一次播放的item id
     */
    public static int getLastAlbumPlayId(int albumId) {
        // Returns -1 when the album has no saved id. Keys are per album, e.g. album 42 uses
        // "last_album_play_id_42".
        return (Integer) SpHelper.getInstance().get("last_album_play_id_" + albumId, -1);
    }

    /**
     * 设置上一次播放的item id
     *
     * @param albumId album id
     * @param playId  item id
     */
    public static void setLastAlbumPlayId(int albumId, int playId) {
        SpHelper.getInstance().put("last_album_play_id_" + albumId, playId);
    }

    /**
     * 获取保存的 pub_idfa 标识
     *
     * @return idfa
     */
    public static String getPubIdfa() {
        return ApiUtils.application.getApplicationContext()
                .getSharedPreferences("note", Context.MODE_PRIVATE)
                .getString("pub_idfa", "");
    }

    /**
     * 保存 pub_idfa 标识
     *
     * @param idfa idfa
     */
    public static void setPubIdfa(String idfa) {
        SharedPreferences sp = ApiUtils.application.getApplicationContext()
                .getSharedPreferences("note", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("pub_idfa", idfa);
        edit.apply();
    }

    /**
     * 返回是否下载到 SD 卡
     * @return true:下载到 SD 卡 false:不下载到 SD 卡
     */
    public static boolean isDownloadToSdcard() {
        // Returns false when never set.
        return (Boolean) SpHelper.getInstance().get("DOWNLOAD_TO_SDCARD", Boolean.FALSE);
    }
}
