/*
 * Shows a grid of eight tappable menu panels with an AdMob banner under them, and starts a
 * different screen for each panel. onCreate inflates the layout, wires every panel to one shared
 * click listener, loads one font from assets and applies it to the whole view tree, then attaches
 * the banner and requests an ad. The listener maps the tapped panel's id to a target activity and
 * passes a menu title, a tour type and a service code as extras. onDestroy releases the banner
 * that onCreate created.
 */
package com.calvanor.withwonjueg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.calvanor.conf.TourAPIConfig;
import com.calvanor.menu.About;
import com.calvanor.menu.Festival;
import com.calvanor.menu.Natural;
import com.calvanor.menu.Sleeping;

/**
 * Entry menu activity; its fields are only filled in onCreate, so they are unusable before it
 * runs.
 */
public class MainMenu extends Activity {
	
	/**
	 * Kept for the activity's lifetime, though after wiring only their ids are read, inside the
	 * click listener.
	 */
	private RelativeLayout layout01,layout02,layout03,
		                   layout04,layout05,layout06,
		                   layout07,layout08;
	
	/** AdMob Banner **/
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Created in onCreate and destroyed in onDestroy, so onDestroy relies on onCreate having run
	 * to completion.
	 */
	private AdView adView;
	
	
    // ===========================================================
    // OnCreate Method
    // ===========================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Must come before setUserInterface, because findViewById returns views only from an
        // inflated layout.
        setContentView(R.layout.mainmenu);
        
        // The click listener field is already set by the time this runs, since field initializers
        // execute when the activity is constructed, before onCreate.
        setUserInterface();
        
        adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
        // The banner is added after the font pass, so the recursive font change never walks into
        // the ad view.
        LinearLayout layout = (LinearLayout)findViewById(R.id.adlayout);
        layout.addView(adView);

        /** Initiate a generic request to load it with an ad */
        adView.loadAd(new AdRequest());
    }
    
 	// ===========================================================
    // Activity Destroy
    // ===========================================================
    @Override
    public void onDestroy() {
    	// Destroy AdView object
    	adView.destroy();
    	// The banner is destroyed before the framework tears the activity down.
    	super.onDestroy();
    }
    
	// ===========================================================
    // Setting User Interface
    // ===========================================================
    private void setUserInterface() {
    	
    	// Every panel shares one listener, which tells the panels apart by view id rather than by
    	// which field holds them.
    	layout01 = (RelativeLayout)findViewById(R.id.layout_01);
    	layout01.setOnClickListener(clicklistener);
    	
        layout02 = (RelativeLayout)findViewById(R.id.layout_02);
        layout02.setOnClickListener(clicklistener);
        
        layout03 = (RelativeLayout)findViewById(R.id.layout_03);
        layout03.setOnClickListener(clicklistener);
        
        layout04 = (RelativeLayout)findViewById(R.id.layout_04);
        layout04.setOnClickListener(clicklistener);
        
        layout05 = (RelativeLayout)findViewById(R.id.layout_05);
        layout05.setOnClickListener(clicklistener);
        
        layout06 = (RelativeLayout)findViewById(R.id.layout_06);
        layout06.setOnClickListener(clicklistener);
        
        layout07 = (RelativeLayout)findViewById(R.id.layout_07);
        layout07.setOnClickListener(clicklistener);
        
        layout08 = (RelativeLayout)findViewById(R.id.layout_08);
        layout08.setOnClickListener(clicklistener);
        
        // 글꼴 변경
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        // The typeface is read from the app's assets at this exact path; createFromAsset throws if
        // the file is missing.
        Typeface mTypeface = Typeface.createFromAsset(getAssets(),  "font/DINMED.ttf.mp3"); // font 변경
        setGlobalFont(root,mTypeface); // 전체 글꼴 변경 
        
    }
    
	// ===========================================================
    // Set Font
    // ===========================================================
    /** 전체 글꼴 변경 */
    void setGlobalFont(ViewGroup root,Typeface mTypeface){
    	// Depth-first walk: each TextView gets the font and each ViewGroup is searched in turn, so
    	// every nested text is reached. Button and EditText extend TextView, so they change too.
    	for(int i=0; i<root.getChildCount(); i++){
    		View child = root.getChildAt(i);
    		if(child instanceof TextView){
    			((TextView)child).setTypeface(mTypeface);
    		} else if(child instanceof ViewGroup) {
    			// Recursion depth equals the nesting depth of the layout, starting from the
    			// content root.
    			setGlobalFont((ViewGroup)child,mTypeface);
    		}
    	}
    }
 
	// ===========================================================
    // Layout Click Listener
    // ===========================================================
    @SuppressLint("NewApi")
	View.OnClickListener clicklistener = new View.OnClickListener(){

		// An id matching none of the eight panels falls through every branch and does nothing.
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.layout_01){
				Intent intent = new Intent(MainMenu.this , About.class);
		   		// SINGLE_TOP reuses the target activity if it is already on top of the task, so a
		   		// double tap does not stack two copies.
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		startActivity(intent);
			}else if(v.getId() == R.id.layout_02){
				// Panels two to six all open Natural; only the three extras differ, so Natural
				// must read them to tell these menus apart.
				Intent intent = new Intent(MainMenu.this , Natural.class);
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		// The title is resolved from resources here, so the target receives text in the
		   		// current locale, not a resource id.
		   		intent.putExtra("currentMenuTitle", getResources().getString(R.string.naturaltext));
		   		intent.putExtra("currentTourType", TourAPIConfig.TOUR_TYPE1);
		   		intent.putExtra("currentTourServiceCode", TourAPIConfig.ServiceCode_01);
		   		startActivity(intent);
			}else if(v.getId() == R.id.layout_03){
				Intent intent = new Intent(MainMenu.this , Natural.class);
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		intent.putExtra("currentMenuTitle", getResources().getString(R.string.historicaltext));
		   		intent.putExtra("currentTourType", TourAPIConfig.TOUR_TYPE2);
		   		intent.putExtra("currentTourServiceCode", TourAPIConfig.ServiceCode_02);
		   		startActivity(intent);
			}else if(v.getId() == R.id.layout_04){
				Intent intent = new Intent(MainMenu.this , Natural.class);
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		intent.putExtra("currentMenuTitle", getResources().getString(R.string.recreationaltext));
		   		intent.putExtra("currentTourType", TourAPIConfig.TOUR_TYPE3);
		   		intent.putExtra("currentTourServiceCode", TourAPIConfig.ServiceCode_03);
		   		startActivity(intent);
			}else if(v.getId() == R.id.layout_05){
				Intent intent = new Intent(MainMenu.this , Natural.class);
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		intent.putExtra("currentMenuTitle", getResources().getString(R.string.experiencetext));
		   		intent.putExtra("currentTourType", TourAPIConfig.TOUR_TYPE4);
		   		intent.putExtra("currentTourServiceCode", TourAPIConfig.ServiceCode_04);
		   		startActivity(intent);
			}else if(v.getId() == R.id.layout_06){
				Intent intent = new Intent(MainMenu.this , Natural.class);
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		intent.putExtra("currentMenuTitle", getResources().getString(R.string.culturaltext));
		   		intent.putExtra("currentTourType", TourAPIConfig.TOUR_TYPE5);
		   		intent.putExtra("currentTourServiceCode", TourAPIConfig.ServiceCode_05);
		   		startActivity(intent);
			}else if(v.getId() == R.id.layout_07){
				// Panel seven opens Festival with the same three extra keys that Natural receives.
				Intent intent = new Intent(MainMenu.this , Festival.class);
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		intent.putExtra("currentMenuTitle", getResources().getString(R.string.festivaltext));
		   		intent.putExtra("currentTourType", TourAPIConfig.TOUR_TYPE6);
		   		intent.putExtra("currentTourServiceCode", TourAPIConfig.ServiceCode_06);
		   		startActivity(intent);
			}else if(v.getId() == R.id.layout_08){
				// Panel eight opens Sleeping and sends TOUR_TYPE8 and ServiceCode_08 as its
				// extras.
				Intent intent = new Intent(MainMenu.this , Sleeping.class);
		   		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   		intent.putExtra("currentMenuTitle", getResources().getString(R.string.sleepingtext));
		   		intent.putExtra("currentTourType", TourAPIConfig.TOUR_TYPE8);
		   		intent.putExtra("currentTourServiceCode", TourAPIConfig.ServiceCode_08);
		   		startActivity(intent);
			}
		}};

}
