package com.calvanor.conf;

import android.os.Environment;

/**
 * Where the app keeps the lists it downloads.
 */
public class AppConfig {

	public static final String SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WithWonju";
}
