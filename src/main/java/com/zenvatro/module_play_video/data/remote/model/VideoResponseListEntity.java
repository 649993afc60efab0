/*
 * Holds a total count and a list of VideoInfoEntity items; the count is stored separately from the
 * list's size, and the list is null until set.
 */
package com.zenvatro.module_play_video.data.remote.model;

import java.util.List;

public class VideoResponseListEntity {

    private int total;
    private List<VideoInfoEntity> search_lists;


    public List<VideoInfoEntity> getSearch_lists() {
        return search_lists;
    }

    public int getTotal() {
        return total;
    }

    public void setSearch_lists(List<VideoInfoEntity> search_lists) {
        this.search_lists = search_lists;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
