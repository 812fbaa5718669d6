/*
 * Checks the home screen right after launch: each of the eight tiles carries its label in the DIN
 * font loaded from assets, and the ad layout holds the banner view.
 */
package com.calvanor.withwonjueg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvanor.AppTest;
import com.google.ads.AdView;

import org.junit.Test;

public class MainMenuTest extends AppTest {

	@Test
	public void homeScreenShowsEightLabelledTilesInTheDinFontAndTheBanner() {
		Activity home = startApp();

		assertTrue(home instanceof MainMenu);
		String[] labels = {"About Wonju", "Natural", "Historical", "Recreational", "Experience", "Cultural", "Festival", "Lodging"};
		for (int i = 0; i < TILES.length; i++) {
			// Each tile's label is its first child, in the order of TILES.
			TextView label = (TextView) ((ViewGroup) home.findViewById(TILES[i])).getChildAt(0);
			assertEquals(labels[i], label.getText().toString());
			// The shadow records the asset path as the family name, which shows the label's
			// typeface was made from that file.
			assertEquals("font/DINMED.ttf.mp3", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
		}
		LinearLayout adlayout = (LinearLayout) home.findViewById(R.id.adlayout);
		assertTrue(adlayout.getChildAt(0) instanceof AdView);
	}
}
