/*
 * Event that carries a single integer index, set by its constructor.
 */
package com.garnevex.qimiao.bean.event;

public class ToRecommendEvent {

	public int index;

	public ToRecommendEvent(int index) {
		this.index = index;
	}
}
