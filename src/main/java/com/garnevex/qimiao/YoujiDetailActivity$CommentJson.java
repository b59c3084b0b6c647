package com.garnevex.qimiao;

import com.garnevex.common.bean.Comment;

import java.util.ArrayList;

/**
 * Comment list response: error code and message, total count, and one page of comments.
 */
public class YoujiDetailActivity$CommentJson {
    public int error_code;
    public String error_msg;
    public int count;
    public ArrayList<Comment> data;
}
