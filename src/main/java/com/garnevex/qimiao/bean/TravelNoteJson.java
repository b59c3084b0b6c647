/*
 * Holds one date string with the list of travel notes under it.
 */
package com.garnevex.qimiao.bean;

import com.garnevex.common.bean.TravelNote;

import java.util.ArrayList;

public class TravelNoteJson {

	public String date;
	public ArrayList<TravelNote> items;
}
