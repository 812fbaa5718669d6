package com.calvanor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calvanor.tourapi.TourURL;
import com.calvanor.withwonjueg.R;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tourapi.TourApiServer;

/**
 * Starts the app as the host does, against the TourAPI stand-in, which is started once and set as
 * TourURL.Server before the app first reads TourAPIConfig.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static final TourApiServer SERVER;

	/** The home screen's tiles, 1 to 8. */
	protected static final int[] TILES = {R.id.layout_01, R.id.layout_02, R.id.layout_03, R.id.layout_04,
			R.id.layout_05, R.id.layout_06, R.id.layout_07, R.id.layout_08};

	static {
		try {
			SERVER = new TourApiServer();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		TourURL.Server = SERVER.url();
	}

	/** The launcher activity of the manifest, started as a device starts it. */
	protected static Activity startApp() {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	protected static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the view and starts the activity that the click asked for. */
	protected static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null) {
			fail("nothing started");
		}
		return start(next);
	}

	/** Clicks a home tile and waits until the list screen shows its first item. */
	protected static Activity openList(Activity home, int tile) {
		return loaded(click(home, tile));
	}

	/** Waits until the list screen shows its first item. */
	protected static Activity loaded(Activity list) {
		waitFor(() -> !text(list, R.id.tvItemTitle1).equals("tvItemTitle1"));
		return list;
	}

	/** The titles of the two item slots. */
	protected static String titles(Activity list) {
		return text(list, R.id.tvItemTitle1) + "|" + text(list, R.id.tvItemTitle2) + "|";
	}

	/** The two item slots of a list screen: title, address, phone and third line of each. */
	protected static String slots(Activity list) {
		StringBuilder shown = new StringBuilder();
		for (int id : new int[] {R.id.tvItemTitle1, R.id.tvItem01, R.id.tvItem02, R.id.tvItem03,
				R.id.tvItemTitle2, R.id.tvItem1, R.id.tvItem2, R.id.tvItem3}) {
			shown.append(text(list, id)).append('|');
		}
		return shown.toString();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}
}
