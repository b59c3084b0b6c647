/*
 * One titled group of articles, laid out by its template number.
 */
package com.garnevex.common.bean;

import java.util.ArrayList;

/**
 * 世界页的一块文章：分组标题、模板（1/2/3）、more 为 "1" 时分组可看更多
 */
public class ArticleBlock {
    public String title;
    public int template;
    public String more;
    public ArrayList<Article> articles;
}
