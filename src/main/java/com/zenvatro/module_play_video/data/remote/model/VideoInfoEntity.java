/*
 * A serializable record for one video, with snake_case fields from the remote data plus two local
 * flags, isCollection and isPlay. The full constructor fills every field at once, while the no-arg
 * constructor leaves the remote fields unset for the setters to fill. Both flags start false
 * unless given explicitly.
 */
package com.zenvatro.module_play_video.data.remote.model;

import java.io.Serializable;

public class VideoInfoEntity implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 10000212126132125L;

    private int id;
    private String desc;
    private String title;
    private String img;
    private String vid;
    private int status;
    private String badge;
    private String pid;
    private String img_oss_id;
    private String url;
    private String create_time;

    private  boolean isCollection ;//默认是false  表示没有被收藏
    private boolean isPlay;//默认是false 表示是没有播放


    /**
     * Assigns all thirteen fields directly, with no null checks or validation.
     */
    public VideoInfoEntity(int id, String desc, String title, String img, String vid, int status, String badge, String pid, String img_oss_id, String url, String create_time, boolean isCollection, boolean isPlay) {
        this.id = id;
        this.desc = desc;
        this.title = title;
        this.img = img;
        this.vid = vid;
        this.status = status;
        this.badge = badge;
        this.pid = pid;
        this.img_oss_id = img_oss_id;
        this.url = url;
        this.create_time = create_time;
        this.isCollection = isCollection;
        this.isPlay = isPlay;
    }

    /**
     * Other fields keep Java defaults, meaning null strings and zero for id and status; the
     * explicit false assignments match those defaults.
     */
    public VideoInfoEntity() {
        this.isCollection = false;
        this.isPlay = false;
    }

    public String getBadge() {
        return badge;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImg_oss_id() {
        return img_oss_id;
    }

    /**
     * Uses the getIsX naming instead of isX, so code that derives property names from getters sees
     * them as isCollection and isPlay.
     */
    public boolean getIsCollection() {
        return isCollection;
    }

    public boolean getIsPlay() {
        return isPlay;
    }

    public String getPid() {
        return pid;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_oss_id(String img_oss_id) {
        this.img_oss_id = img_oss_id;
    }

    /**
     * Changes only this in-memory object; nothing here stores the flag anywhere else.
     */
    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
