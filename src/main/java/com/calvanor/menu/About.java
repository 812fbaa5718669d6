/*
 * Shows the about screen: a title text, a WebView loading about.html from the app's assets, and a
 * Home button that starts MainMenu. After the layout is set, the DIN font from assets is applied
 * to every TextView beneath the content root.
 */
package com.calvanor.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.calvanor.withwonjueg.MainMenu;
import com.calvanor.withwonjueg.R;

/**
 * About screen: a title and the about page from assets.
 */
public class About extends Activity {

	Button Homebt;

	/**
	 * About is not finished here, so it stays on the back stack under the MainMenu it starts.
	 */
	View.OnClickListener homeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent backintent = new Intent(About.this, MainMenu.class);
			backintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			About.this.startActivity(backintent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu1about);

		Homebt = (Button)findViewById(R.id.Homebt);
		Homebt.setOnClickListener(homeClickListener);

		TextView textView1 = (TextView)findViewById(R.id.textView1);
		textView1.setText(R.string.abouttext);

		WebView aboutwv = (WebView)findViewById(R.id.aboutwv);
		aboutwv.loadUrl("file:///android_asset/about.html");

		ViewGroup root = (ViewGroup)findViewById(android.R.id.content);
		// createFromAsset throws if the asset path is absent, so this file must ship under that
		// exact name.
		Typeface mTypeface = Typeface.createFromAsset(getAssets(), "font/DINMED.ttf.mp3");
		setGlobalFont(root, mTypeface);
	}

	/**
	 * Walks the tree depth first; TextView is tested before ViewGroup, so Buttons, being
	 * TextViews, get the font too.
	 */
	void setGlobalFont(ViewGroup root, Typeface mTypeface) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (child instanceof TextView)
				((TextView)child).setTypeface(mTypeface);
			else if (child instanceof ViewGroup)
				setGlobalFont((ViewGroup)child, mTypeface);
		}
	}
}
