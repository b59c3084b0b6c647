/*
 * Carries no data; DownManager posts it whenever download task states change.
 */
package com.garnevex.qimiao.bean.event;

public class DownTaskChangeEvent {
}
