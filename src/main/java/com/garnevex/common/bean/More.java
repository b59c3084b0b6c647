/*
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.garnevex.common.bean;

import java.io.Serializable;

/**
 * 世界页分组的“更多”：标题和地址
 */
public class More implements Serializable {
    public String title;
    public String url;
}
