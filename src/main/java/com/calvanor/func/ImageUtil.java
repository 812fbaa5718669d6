/*
 * Starts one background task per call that reads the URL, decodes it to a Bitmap and sets it on
 * the UI thread.
 */
package com.calvanor.func;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from the network into an ImageView; on failure the view keeps what it shows.
 */
public class ImageUtil {

	public static void getImageNetwork(final String url, final ImageView imageView) {

		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						// decodeStream gives null for data it cannot decode, which, like an
						// exception, leaves the view as it was.
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					AppLog.writeError("image", "getImageNetwork  " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.execute();
	}
}
