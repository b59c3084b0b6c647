/*
 * Serializable record of the signed-in user, nested in Comment as user and puser.
 */
package com.garnevex.common.local.bean;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {
    public String id;
    public String name;
    public String nick;
    public String logo;
}
