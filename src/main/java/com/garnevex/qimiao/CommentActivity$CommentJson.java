package com.garnevex.qimiao;

import com.garnevex.common.bean.Comment;

import java.util.ArrayList;

/**
 * One comment page response: error code and message, a count and the comments.
 */
public class CommentActivity$CommentJson {
        public int error_code;
        public String error_msg;
        public int count;
        public ArrayList<Comment> data;
    }
