/*
 * Plain comment record whose user, puser and target fields hold nested records.
 */
package com.garnevex.common.bean;

import com.garnevex.common.local.bean.User;

/**
 * 评论；puser 为被回复的用户，target 为评论的对象（我的评论里返回）
 */
public class Comment {
    public String id;
    public String user_id;
    public String puser_id;
    public String content;
    public String format_ctime;
    public User user;
    public User puser;
    public TravelNote target;
}
