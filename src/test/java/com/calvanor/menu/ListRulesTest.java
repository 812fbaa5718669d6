package com.calvanor.menu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calvanor.AppTest;
import com.calvanor.withwonjueg.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The rules the list screens rest on: paging at the ends and before the list arrives, and the service code split. */
public class ListRulesTest extends AppTest {

	@Test
	public void sleepingShowsPrevAndNextOnlyWhereThereIsAPageThatWay() {
		Activity list = openList(startApp(), R.id.layout_08);
		View prev = list.findViewById(R.id.btnPrevContent);
		View next = list.findViewById(R.id.btnNextContent);
		assertEquals(View.GONE, prev.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		next.performClick();
		assertEquals(View.VISIBLE, prev.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		// The fifth and last lodging alone on the third page.
		next.performClick();
		assertEquals("Hotel Innovation Wonju", text(list, R.id.tvItemTitle1));
		assertEquals(View.VISIBLE, prev.getVisibility());
		assertEquals(View.GONE, next.getVisibility());

		// Four shops: the second page is the last.
		list.findViewById(R.id.shoppingbt).performClick();
		waitFor(() -> text(list, R.id.tvItemTitle1).equals("Wonju Jungang Market"));
		assertEquals(View.VISIBLE, next.getVisibility());
		next.performClick();
		assertEquals("Munmak Market", text(list, R.id.tvItemTitle2));
		assertEquals(View.GONE, next.getVisibility());
	}

	@Test
	public void naturalAndFestivalPagesStopAtBothEnds() {
		// Tile, the second page, and the page before the last.
		Object[][] screens = {
				{R.id.layout_02, "Sogeumsan Mountain|Seomgang River|", "Sogeumsan Mountain|Seomgang River|"},
				// The third and last festival alone on the second page; the second slot keeps the one before.
				{R.id.layout_07, "Wonju Hanji Culture Festival|Wonju Dynamic Dancing Carnival|",
						"Chiaksan Peach Festival|Wonju Dynamic Dancing Carnival|"}};
		for (Object[] screen : screens) {
			Activity list = openList(startApp(), (Integer) screen[0]);
			View prev = list.findViewById(R.id.btnPrevContent);
			View next = list.findViewById(R.id.btnNextContent);
			prev.performClick();
			prev.performClick();
			next.performClick();
			assertEquals(screen[1], titles(list));

			for (int i = 0; i < 3; i++) {
				next.performClick();
			}
			prev.performClick();
			assertEquals(screen[2], titles(list));
		}
	}

	@Test
	public void arrowsTappedBeforeTheListArrivesLeaveItsFirstPage() {
		List<Runnable> downloads = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		for (int tile : new int[] {R.id.layout_02, R.id.layout_07, R.id.layout_08}) {
			Activity list = click(startApp(), tile);
			list.findViewById(R.id.btnNextContent).performClick();
			list.findViewById(R.id.btnPrevContent).performClick();

			downloads.forEach(Runnable::run);
			downloads.clear();
			loaded(list);
		}
	}

	@Test
	public void serviceCodeGivesCat1FromThreeCharactersCat2FromFiveAndCat3FromNine() {
		// cat3: only the valley; a code under 9 characters leaves cat3 out, under 5 cat2 out.
		assertEquals("Guryong Valley|tvItemTitle2|", titles(open(Natural.class, 76, "A01010900")));
		assertEquals("Beopcheonsa Temple Site|Geodonsa Temple Site|", titles(open(Natural.class, 76, "A0201010")));
		assertEquals("Chiaksan National Park|Guryong Valley|", titles(open(Natural.class, 76, "A010")));
		assertEquals("Chiaksan Guesthouse|tvItemTitle2|", titles(open(Sleeping.class, 80, "B02010700")));
	}

	private static Activity open(Class<? extends Activity> screen, int tourType, String serviceCode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("currentMenuTitle", "")
				.putExtra("currentTourType", tourType)
				.putExtra("currentTourServiceCode", serviceCode);
		return loaded(start(intent));
	}
}
