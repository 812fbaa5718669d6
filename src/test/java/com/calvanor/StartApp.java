package com.calvanor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start (not a test; run as the README says): launches the manifest's launcher activity
 * against the TourAPI stand-in and prints the screen. With -Dtile=N it then taps home tile N and
 * prints the screen that the tile opens, once its list has arrived.
 */
public class StartApp extends AppTest {

	@Test
	public void start() {
		Activity screen = startApp();
		String tile = System.getProperty("tile", "");
		if (tile.matches("[2-8]")) {
			screen = openList(screen, TILES[Integer.parseInt(tile) - 1]);
		} else if (tile.equals("1")) {
			screen = click(screen, TILES[0]);
		}
		StringBuilder shown = new StringBuilder("=== " + screen.getClass().getSimpleName() + " (TourAPI stand-in at " + SERVER.url() + ")\n");
		print(screen.findViewById(android.R.id.content), shown);
		System.out.println(shown);
	}

	private static void print(View view, StringBuilder shown) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof Button) {
			shown.append("[").append(((Button) view).getText()).append("]\n");
		} else if (view instanceof TextView) {
			shown.append(((TextView) view).getText()).append("\n");
		} else if (view instanceof ImageView) {
			shown.append("(picture ").append(((ImageView) view).getDrawable().getIntrinsicWidth()).append("x")
					.append(((ImageView) view).getDrawable().getIntrinsicHeight()).append(")\n");
		} else if (view instanceof WebView) {
			shown.append("(page ").append(((WebView) view).getUrl()).append(")\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), shown);
			}
		} else {
			shown.append("(").append(view.getClass().getSimpleName()).append(")\n");
		}
	}
}
