/*
 * One-method callback taking a raw ArrayList, implemented by Sleeping to receive its item list.
 */
package com.calvanor.menu;

import java.util.ArrayList;

public interface TourCallback {
	public abstract void callbackList(ArrayList list);
}
