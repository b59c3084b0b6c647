/*
 * Serializable content record shared by travel notes and recommended items; Article.getArtFromTn
 * converts it for the article page.
 */
package com.garnevex.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 游记（type 2）或推荐列表中的其他内容（type 1 文章）
 */
public class TravelNote implements Serializable {
    public int id;
    public int type;
    public int sub_type;
    public String title;
    public String short_title;
    public String sub_title;
    public String label;
    public String description;
    public String face;
    public String url;
    public String share_url;
    public String video;
    public int video_size;
    public int video_play_type;
    public int comment_type;
    public int is_collection;
    public int browse_nr;
    public int comment_nr;
    /**
     * Nested records of the same type, such as the related notes getTravelBaseInfo returns with
     * relative 1.
     */
    public ArrayList<TravelNote> relative;
}
