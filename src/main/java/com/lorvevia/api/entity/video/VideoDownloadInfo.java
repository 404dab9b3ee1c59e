/*
 * Stores one downloaded or cached video as a Room row in the VideoDownloadInfo table, together
 * with the metadata needed to play it again and the path of its local file. Rows come from either
 * the song factory or the VideoModel factory, both of which go through the full constructor.
 * getViewModel turns a row back into a VideoModel. The local path is the shared state behind
 * changeOldFileName, deleteDownloadFile and isExist. isRealDownloaded and isRealCached combine
 * that path with the finished flag, the two marker booleans and the source code to decide whether
 * the file counts as usable.
 */
package com.lorvevia.api.entity.video;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.Serializable;

@Entity(tableName = "VideoDownloadInfo")
public class VideoDownloadInfo implements Serializable {
    /**
     * Values for the source field; because an int field starts at 0, a row whose source was never
     * set reads as SOURCE_DOWNLOAD.
     */
    public static final int SOURCE_DOWNLOAD = 0;//从下载列表增加的
    public static final int SOURCE_CACHE = 1;//从缓存队列增加的
    public static final int SOURCE_TEMP = 2;//临时添加的

    private static final long serialVersionUID = -3437501765420585788L;
    public static String TABLE_NAME = "VideoDownloadInfo";

    /**
     * Room fills the id when a row is inserted with id 0; the constructor copies whatever id it is
     * given, so a row built from a video keeps that video's id as its key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String detail;
    private String image;
    private String resource;
    private String singer;
    private int authorize;
    private int play_count;
    private int age_type;
    private int copyright_type;
    private String copyright_name;
    private String iqiyiFileid;
    private float duration;
    private String[] image_corner;
    private String image_origin;

    private String definition;
    private String definition_name;

    /**
     * Path of the local file; null or empty means there is no file, which makes isExist and both
     * isReal checks return false.
     */
    private String video_local_path;
    private long video_download_size;
    private long video_file_szie;
    /**
     * Milliseconds since the epoch, set to the creation time by the constructor and replaceable
     * only through setUpdateTime.
     */
    private long updateTime;
    private boolean is_auto;
    /**
     * Only the song factory sets this to true; the VideoModel factory passes false, so those rows
     * count as unfinished until setIs_finished(true) is called.
     */
    private boolean is_finished;
    private int local_play_count;
    private String reportType;

    private boolean iqiyiurl;


    //专辑信息
    private Album albums;

    //视频清晰度名称
    private String definitionQualityName;

    /**
     * The constructor sets isDownloaded to false; together with source it drives the isReal checks
     * below.
     */
    private boolean isDownloaded; //是否是下载
    private boolean isCached; //是否是缓存

    // 数据来源  下载Or缓存
    private int source;

    /**
     * Copies each argument into its field, stamps updateTime with the current time and clears
     * isDownloaded. The source, isCached, size and definition fields keep their defaults (0,
     * false, null), so source reads as SOURCE_DOWNLOAD until setSource is called.
     */
    public VideoDownloadInfo(String localPath, int id, String name, String detail, String image, String resource, String singer,
                             int authorize, int play_count, int age_type, int copyright_type,
                             String copyright_name, boolean is_finished, String iqiyiFileid, float duration,
                             Album albums, String[] image_corner, String image_origin) {
        this.video_local_path = localPath;
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.image = image;
        this.resource = resource;
        this.singer = singer;
        this.authorize = authorize;
        this.play_count = play_count;
        this.age_type = age_type;
        this.copyright_type = copyright_type;
        this.copyright_name = copyright_name;
        this.is_finished = is_finished;
        this.iqiyiFileid = iqiyiFileid;
        this.duration = duration;
        this.updateTime = System.currentTimeMillis();
        this.albums = albums;
        this.image_corner = image_corner;
        this.image_origin = image_origin;
        this.isDownloaded = false;
    }

    /**
     * The no-argument constructor is private, so outside code has to use the factories or the full
     * constructor.
     */
    private VideoDownloadInfo() {
    }

    // 从歌曲对象里面转化为视频对象
    public static VideoDownloadInfo createVideoDownloadInfo(SongDownloadInfo songDownloadInfo) {
        int song_id = songDownloadInfo.getSong_id();
        int song_age_type = songDownloadInfo.getSong_age_type();
        String copyright_name = songDownloadInfo.getCopyright_name();
        int song_copy_right_type = songDownloadInfo.getSong_copy_right_type();
        String song_image = songDownloadInfo.getSong_image();
        int song_play_count = songDownloadInfo.getSong_play_count();
        String song_name = songDownloadInfo.getSong_name();
        String song_url = songDownloadInfo.getSong_url();
        String song_local_path = songDownloadInfo.getSong_local_path();

        // Song fields fill the matching video fields. Detail is empty and singer, file id, album
        // and images are null; authorize is -1 and duration is 0. is_finished is true, so a song
        // that already has a local file passes the finished check at once.
        return new VideoDownloadInfo(song_local_path, song_id, song_name, "", song_image, song_url, null,
                -1, song_play_count, song_age_type, song_copy_right_type, copyright_name, true, null,
                0, null, null, null);
    }

    /**
     * Starts with no local path and is_finished false. The image slot gets getNewImageUrl, so it
     * holds image_origin when that is set, else image, else an empty string; image_origin is also
     * copied into its own field.
     */
    public static VideoDownloadInfo createVideoDownloadInfoByVideoModel(VideoModel model) {
        return new VideoDownloadInfo(null, model.getId(), model.getName(),
                model.getDetail(), model.getNewImageUrl(), model.getResource(), model.getSinger(),
                model.getAuthorize(), model.getPlayCount(), model.getAgeType(), model.getCopyrightType(),
                model.getCopyrightName(), false, model.getIqiyiFileid(),
                model.getDuration(),model.getAlbums(),model.getImage_corner(),model.getImage_origin());
    }

    /**
     * Renames the file inside its current folder and points video_local_path at the new absolute
     * path only when renameTo reports success. If the rename fails or throws, both the path and
     * the file stay as they were and the caller is not told. When the path has no parent folder,
     * the new File resolves fullFileName on its own, relative to the working directory.
     */
    public void changeOldFileName(String fullFileName) {
        try {
            if (!TextUtils.isEmpty(this.video_local_path)) {
                File file = new File(this.video_local_path);
                File newFile = new File(file.getParentFile(), fullFileName);
                if (file.renameTo(newFile)) {
                    this.video_local_path = newFile.getAbsolutePath();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Deletes the file but keeps video_local_path set and ignores the result of delete; if the
     * delete worked, isExist and both isReal checks return false afterwards.
     */
    public void deleteDownloadFile() {
        if (!TextUtils.isEmpty(this.video_local_path)) {
            File file = new File(this.video_local_path);
            file.delete();
        }
    }

    public int getAge_type() {
        return age_type;
    }

    public int getAuthorize() {
        return authorize;
    }

    public String getCopyright_name() {
        return copyright_name;
    }

    public int getCopyright_type() {
        return copyright_type;
    }

    public String getDefinition() {
        return definition;
    }

    public String getDefinitionQualityName() {
        return definitionQualityName;
    }

    public String getDefinition_name() {
        return definition_name;
    }

    public String getDetail() {
        return detail;
    }

    public float getDuration() {
        return duration;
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

    public String getImage_origin() {
        return image_origin;
    }

    public int getLocal_play_count() {
        return local_play_count;
    }

    public String getName() {
        return name;
    }

    public int getPlay_count() {
        return play_count;
    }

    public String getReportType() {
        return reportType;
    }

    public String getResource() {
        return resource;
    }

    public String getSinger() {
        return singer;
    }

    public int getSource() {
        return source;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVideo_download_size() {
        return video_download_size;
    }

    public long getVideo_file_szie() {
        return video_file_szie;
    }

    public String getVideo_local_path() {
        return video_local_path;
    }

    /**
     * Rebuilds a VideoModel through its 16-argument constructor. The local path, definition
     * fields, sizes and counters are not carried over, and image holds whichever URL the factory
     * stored.
     */
    public VideoModel getViewModel() {
        return new VideoModel(id, name, detail, image, resource, singer,
                authorize, play_count, age_type, copyright_type, copyright_name,
                iqiyiFileid, duration, albums, image_corner, image_origin);
    }

    public boolean isCached() {
        return isCached;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * Returns false for a null or empty path without touching the disk; otherwise it asks the file
     * system whether the path exists.
     */
    public boolean isExist() {
        if (TextUtils.isEmpty(video_local_path)) {
            return false;
        }
        File file = new File(video_local_path);
        return file.exists();
    }

    public boolean isIs_auto() {
        return is_auto;
    }

    /**
     * Counts as a cache entry only if it is finished, is marked as cache by isCached or by source
     * SOURCE_CACHE, and its file is still on disk. Example: a finished row with source 0 and
     * isCached false returns false even when its file exists.
     */
    public boolean isRealCached() {
        if (!is_finished) {
            return false;
        }
        if (!isCached && source != SOURCE_CACHE) {
            return false;
        }
        return isExist();
    }

    /**
     * Applies the same rule to downloads: finished, marked by isDownloaded or by source
     * SOURCE_DOWNLOAD, and the file present. Because source defaults to 0, a finished row with an
     * existing file passes even when isDownloaded is false, unless setSource has changed it.
     */
    public boolean isRealDownloaded() {
        if (!is_finished) {
            return false;
        }
        if (!isDownloaded && source != SOURCE_DOWNLOAD) {
            return false;
        }
        return isExist();
    }

    public boolean is_finished() {
        return is_finished;
    }

    public void setAge_type(int age_type) {
        this.age_type = age_type;
    }

    public void setAuthorize(int authorize) {
        this.authorize = authorize;
    }

    public void setCached(boolean cached) {
        isCached = cached;
    }

    public void setCopyright_name(String copyright_name) {
        this.copyright_name = copyright_name;
    }

    public void setCopyright_type(int copyright_type) {
        this.copyright_type = copyright_type;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDefinitionQualityName(String definitionQualityName) {
        this.definitionQualityName = definitionQualityName;
    }

    public void setDefinition_name(String definition_name) {
        this.definition_name = definition_name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDuration(float duration) {
        this.duration = duration;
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

    public void setImage_origin(String image_origin) {
        this.image_origin = image_origin;
    }

    public void setIs_auto(boolean is_auto) {
        this.is_auto = is_auto;
    }

    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }

    public void setLocal_play_count(int local_play_count) {
        this.local_play_count = local_play_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideo_download_size(long video_download_size) {
        this.video_download_size = video_download_size;
    }

    public void setVideo_file_szie(long video_file_szie) {
        this.video_file_szie = video_file_szie;
    }

    public void setVideo_local_path(String video_local_path) {
        this.video_local_path = video_local_path;
    }

}
