package com.zenvatro.module_play_video.data.remote.model;

/**
 * One playlist of a video category: its pid opens the playlist player.
 */
public class VideoCategoryEntity {
    private String pid;
    private String img;
    private String title;
    private String create_time;

    public String getPid() {
        return pid;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
