/*
 * Wraps a list of ShppTimeList entries, returned as stored, possibly null.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class ShppTimeMsg {
	
	ArrayList<ShppTimeList> shppTimeList;

	public ArrayList<ShppTimeList> getShppTimeList() {
		return shppTimeList;
	}
	
}
