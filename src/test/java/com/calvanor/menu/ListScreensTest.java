/*
 * Opens each list screen from the home screen, waits for its download, and compares what the two
 * item slots show against the test server's data. Besides the tour tiles, it covers the festival
 * dates, lodging category switching, paging by two, picture loading into the slots, the Home
 * buttons and the about screen. Each test starts its own app through startApp, so no screen state
 * is carried between tests.
 */
package com.calvanor.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.calvanor.AppTest;
import com.calvanor.withwonjueg.MainMenu;
import com.calvanor.withwonjueg.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Each list job started from its home tile, against the TourAPI stand-in. */
public class ListScreensTest extends AppTest {

	/**
	 * Slot text as joined by slots: title, address, phone and a third line, which stays empty
	 * outside the festival screen.
	 */
	private static final String CHIAKSAN = "Chiaksan National Park|Socho-myeon, Wonju-si, Gangwon-do|033-732-4600||";
	private static final String GURYONG = "Guryong Valley|Socho-myeon, Wonju-si, Gangwon-do|033-732-4601||";
	/**
	 * The server's pictures and the placeholder are plain fills, so one pixel tells which is
	 * shown.
	 */
	private static final int GREEN = Color.rgb(60, 140, 80);
	private static final int PLACEHOLDER = Color.rgb(200, 200, 200);

	/**
	 * All five tour tiles open the same Natural screen; only the title and the category asked for
	 * differ.
	 */
	@Test
	public void tourSpotTilesOpenNaturalWithTheFirstTwoItemsOfTheirCategory() {
		Object[][] tiles = {
				{R.id.layout_02, "Natural", CHIAKSAN + GURYONG},
				{R.id.layout_03, "Historical", "Beopcheonsa Temple Site|Buron-myeon, Wonju-si, Gangwon-do|033-737-4702||"
						+ "Geodonsa Temple Site|Buron-myeon, Wonju-si, Gangwon-do|033-737-4703||"},
				{R.id.layout_04, "Recreational", "Ganhyeon Tourist Resort|Jijeong-myeon, Wonju-si, Gangwon-do|033-731-4088||"
						+ "Sogeumsan Suspension Bridge|Jijeong-myeon, Wonju-si, Gangwon-do|033-749-4860||"},
				{R.id.layout_05, "Experience", "Hanji Theme Park|Hanjigongwon-gil, Wonju-si, Gangwon-do|033-734-4739||"
						+ "Chiaksan Pear Orchard|Socho-myeon, Wonju-si, Gangwon-do|033-731-0500||"},
				{R.id.layout_06, "Cultural", "Museum SAN|Jijeong-myeon, Wonju-si, Gangwon-do|033-730-9000||"
						+ "Toji Cultural Center|Heungeop-myeon, Wonju-si, Gangwon-do|033-762-1382||"}};
		for (Object[] tile : tiles) {
			Activity list = openList(startApp(), (Integer) tile[0]);
			assertTrue(list instanceof Natural);
			assertEquals(tile[1], text(list, R.id.tvMenuTItle));
			assertEquals(tile[2], slots(list));
		}
	}

	/**
	 * The third line joins the two dotted event dates with a tilde, and the items come in title
	 * order.
	 */
	@Test
	public void festivalTileShowsFestivalsInTitleOrderWithTheirDateRanges() {
		Activity list = openList(startApp(), R.id.layout_07);

		assertTrue(list instanceof Festival);
		assertEquals("Chiaksan Peach Festival|Socho-myeon, Wonju-si, Gangwon-do|033-737-2114|2013.08.09~2013.08.11|"
				+ "Wonju Dynamic Dancing Carnival|Museong-ro, Wonju-si, Gangwon-do|033-747-3211|2013.09.03~2013.09.08|", slots(list));
	}

	/**
	 * Each category button starts a new download, so the slots change only after waitFor runs the
	 * looper.
	 */
	@Test
	public void lodgingTileShowsLodgingAndItsButtonsSwitchCategory() {
		Activity list = openList(startApp(), R.id.layout_08);
		assertTrue(list instanceof Sleeping);
		assertEquals("Lodging", text(list, R.id.tvMenuTItle));
		assertEquals("Wonju Central Hotel|Chiaksan Guesthouse|", titles(list));

		list.findViewById(R.id.shoppingbt).performClick();
		waitFor(() -> titles(list).equals("Wonju Jungang Market|Wonju Jayu Market|"));
		list.findViewById(R.id.dinningbt).performClick();
		waitFor(() -> titles(list).equals("Chiaksan Acorn Jelly House|Wonju Chueotang Alley|"));
		list.findViewById(R.id.sleepingbt).performClick();
		waitFor(() -> titles(list).equals("Wonju Central Hotel|Chiaksan Guesthouse|"));
		assertEquals("Lodging", text(list, R.id.tvMenuTItle));
	}

	/**
	 * Next shifts the window by two items; Sogeumsan has no phone, so its phone slot is empty.
	 */
	@Test
	public void nextShowsTheNextTwoItemsAndPrevTheTwoBefore() {
		Activity list = openList(startApp(), R.id.layout_02);

		list.findViewById(R.id.btnNextContent).performClick();
		assertEquals("Sogeumsan Mountain|Jijeong-myeon, Wonju-si, Gangwon-do|||"
				+ "Seomgang River|Jijeong-myeon, Wonju-si, Gangwon-do|033-737-2114||", slots(list));
		list.findViewById(R.id.btnPrevContent).performClick();
		assertEquals(CHIAKSAN + GURYONG, slots(list));
	}

	@Test
	public void picturesArriveInBothSlotsAndThePlaceholderStaysWithoutOne() {
		Activity list = openList(startApp(), R.id.layout_02);
		// Chiaksan has a picture, Guryong none.
		waitFor(() -> pixel(list, R.id.ivItem1) == GREEN);
		assertEquals(PLACEHOLDER, pixel(list, R.id.ivItem2));

		// Sogeumsan's picture is missing on the server; the pictures load in turn, so once
		// Seomgang's has arrived in the second slot, the first slot's request is over.
		list.findViewById(R.id.btnNextContent).performClick();
		waitFor(() -> pixel(list, R.id.ivItem2) == GREEN);
		assertEquals(PLACEHOLDER, pixel(list, R.id.ivItem1));
	}

	/**
	 * Covers one screen of each list class: Natural, Festival and Sleeping.
	 */
	@Test
	public void homeButtonOfEveryListScreenStartsMainMenu() {
		for (int tile : new int[] {R.id.layout_02, R.id.layout_07, R.id.layout_08}) {
			Activity list = openList(startApp(), tile);
			assertTrue(click(list, R.id.home_bt) instanceof MainMenu);
		}
	}

	/**
	 * The about text comes from a string resource and the page from assets; the asset's content is
	 * read directly, since the WebView does not render it here.
	 */
	@Test
	public void aboutTileShowsTheAboutPageAndGoesBackHome() throws Exception {
		Activity about = click(startApp(), R.id.layout_01);

		assertTrue(about instanceof About);
		assertEquals("About Wonju", text(about, R.id.textView1));
		String page = shadowOf((WebView) about.findViewById(R.id.aboutwv)).getLastLoadedUrl();
		assertEquals("file:///android_asset/about.html", page);
		try (InputStream in = about.getAssets().open("about.html")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("TourAPI"));
		}
		assertTrue(click(about, R.id.Homebt) instanceof MainMenu);
	}

	/**
	 * Assumes the ImageView holds a BitmapDrawable, which holds for the placeholder and for a
	 * loaded picture; pixel (1,1) avoids the edge.
	 */
	private static int pixel(Activity list, int id) {
		return ((BitmapDrawable) ((ImageView) list.findViewById(id)).getDrawable()).getBitmap().getPixel(1, 1);
	}
}
