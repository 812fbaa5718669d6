package com.calvanor.func;

import android.util.Log;

import com.calvanor.withwonjueg.BuildConfig;

/**
 * Log lines of the app: debug lines only in a debug build, errors always.
 */
public class AppLog {

	public static void writeLog(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void writeError(String tag, String msg) {
		Log.e(tag, msg);
	}
}
