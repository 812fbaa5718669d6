/*
 * Stand-in for the AdMob banner view of Google's ad SDK, which is not rebuilt here.
 * It is a plain, empty View that the banner slot can hold; it loads no ad and uses no network.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
