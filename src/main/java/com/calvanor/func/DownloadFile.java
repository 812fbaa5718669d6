package com.calvanor.func;

import android.content.Context;
import android.os.AsyncTask;

import com.calvanor.conf.AppConfig;
import com.calvanor.conf.TourAPIConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a TourAPI answer into AppConfig.SAVE_DIR off the UI thread, then has the parser read
 * it on the UI thread.
 */
public class DownloadFile {

	public static void getXMLData(Context context, final String url, final String saveFile, final ItemXmlParser parser) {

		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				File dir = new File(AppConfig.SAVE_DIR);
				dir.mkdirs();
				// Written beside the saved file first, so a failed download keeps the old one.
				File part = new File(dir, saveFile + ".part");
				try {
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(part);
					try {
						byte[] buffer = new byte[8192];
						int read;
						while ((read = in.read(buffer)) != -1) {
							out.write(buffer, 0, read);
						}
					} finally {
						out.close();
						in.close();
					}
					part.renameTo(new File(dir, saveFile));
				} catch (Exception e) {
					AppLog.writeError("XML", "getXMLData  " + e);
					part.delete();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				if (TourAPIConfig.FESTIVAL_FILE.equals(saveFile)) {
					parser.getFestivalList();
				} else {
					parser.getCategoryList();
				}
			}
		}.execute();
	}
}
