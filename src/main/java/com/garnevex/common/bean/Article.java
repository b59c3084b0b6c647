/*
 * Serializable article record for the article page; getArtFromTn builds one from a TravelNote.
 */
package com.garnevex.common.bean;

import java.io.Serializable;

/**
 * 文章（type 1）或以文章页打开的游记（type 2）
 */
public class Article implements Serializable {
    public int id;
    public int type;
    public String title;
    public String short_title;
    public String description;
    public String face;
    public String url;
    public String share_url;
    public String comment_type;
    public int show_footer;
    public int is_collection;
    public int browse_nr;
    public int comment_nr;

    /**
     * 把推荐列表或评论目标中的条目转成文章页要用的文章
     */
    public static Article getArtFromTn(TravelNote tn) {
        // Fields TravelNote has but Article lacks, such as sub_type and video, are dropped.
        Article art = new Article();
        art.id = tn.id;
        art.type = tn.type;
        art.title = tn.title;
        art.short_title = tn.short_title;
        art.description = tn.description;
        art.face = tn.face;
        art.url = tn.url;
        art.share_url = tn.share_url;
        // comment_type is an int in TravelNote and a String here, so 3 becomes "3".
        art.comment_type = tn.comment_type + "";
        // Always 1 on converted items, whatever the source held.
        art.show_footer = 1;
        art.is_collection = tn.is_collection;
        art.browse_nr = tn.browse_nr;
        art.comment_nr = tn.comment_nr;
        return art;
    }
}
