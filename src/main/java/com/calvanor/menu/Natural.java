/*
 * Shows tour items of one category two at a time, with the same layout and the same paging logic
 * as Festival. onCreate reads the menu title, tour type and service code from the intent extras
 * and splits the code into up to three category levels. From these it builds a region item list
 * URL and a file name, and passes both to ItemXmlParser.checkTourCategory with this activity as
 * callback. callbackList stores the items and resets the index, and changeData fills the two slots
 * with the date line left empty. An AdView is created in onCreate and destroyed in onDestroy.
 */
package com.calvanor.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.calvanor.conf.TourAPIConfig;
import com.calvanor.data.TourRegionItem;
import com.calvanor.func.AppLog;
import com.calvanor.func.ImageUtil;
import com.calvanor.func.ItemXmlParser;
import com.calvanor.tourapi.TourApiUrl;
import com.calvanor.withwonjueg.MainMenu;
import com.calvanor.withwonjueg.R;

import java.util.ArrayList;

public class Natural extends Activity implements TourCallback {

	Button home_bt;
	
    /**
     * Created with a banner size in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	// 관광 지역 코드 데이터 리스트
	private ArrayList<TourRegionItem> currTourRegionList = new ArrayList<TourRegionItem>();
	
	private Context currContext;
	private String currentUrl="";
	private String currentFile="";
	/**
	 * Read with getInt, which yields 0 when the extra is absent, and passed as the first argument
	 * of getRegionTourItemList.
	 */
	private int currentTourType=0;
	/**
	 * Full service code from the intent; the three fields below are prefixes of it, or empty when
	 * it is too short to reach that level.
	 */
	private String currentTourServiceCode="";
	private String currentTourServiceCode1,currentTourServiceCode2,currentTourServiceCode3;
	private String currentMenuTitle="";
	/**
	 * After changeData this holds the index of the item in the second slot, one past the first
	 * slot's item, even past the end of the list; the prev case subtracts 3 and the next case adds
	 * 1 on that basis.
	 */
	private int currentDataIndex=0;


	TextView tvMenuTitle;
	
	TextView tvItemTitle1;
	TextView tvItem01;
	TextView tvItem02;
	TextView tvItem03;
	TextView tvItemTitle2;
	TextView tvItem1;
	TextView tvItem2;
	TextView tvItem3;
	
	ImageView ivItem1,ivItem2;

	
	Button btnNextContent,btnPrevContent;
	
    /**
     * Home button handler. The paging handler is clickListener below.
     */
    View.OnClickListener homeClickListener = new View.OnClickListener() {
   		public void onClick(View v) {
            Intent backintent = new Intent(Natural.this, MainMenu.class);
            backintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Natural.this.startActivity(backintent);

   		}
        };
        
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu2natural);
        
 
		// onDestroy calls destroy on this field without a null check, so it must be assigned here
		// before anything in onCreate can throw.
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

        home_bt    = (Button)findViewById(R.id.home_bt);
        home_bt.setOnClickListener(homeClickListener);  
        
        currContext = this;
        // A missing extras bundle makes getExtras() null here, and a missing
        // currentTourServiceCode string makes the substring below throw a NullPointerException.
        currentMenuTitle = getIntent().getExtras().getString("currentMenuTitle");
        currentTourType = getIntent().getExtras().getInt("currentTourType");
        currentTourServiceCode = getIntent().getExtras().getString("currentTourServiceCode");
        
        // The code needs at least 3 characters or substring throws
        // StringIndexOutOfBoundsException. For a 9-character code ABCDEFGHI the levels are ABC,
        // ABCDE and ABCDEFGHI; for ABCDE they are ABC, ABCDE and empty.
        currentTourServiceCode1 = currentTourServiceCode.substring(0,3);	//cat1
        
        // length() > 4 means at least 5 characters, enough for substring(0,5); a 4-character code
        // gets an empty second level.
        if(currentTourServiceCode.length()>4){
        	currentTourServiceCode2 = currentTourServiceCode.substring(0,5);//cat2
        }else{
        	currentTourServiceCode2 ="";
        }
        // Only a code of 9 or more characters is passed whole as the third level; anything shorter
        // leaves it empty.
        if(currentTourServiceCode.length()>8){
        	currentTourServiceCode3 = currentTourServiceCode;//cat3
        }else{
        	currentTourServiceCode3 ="";
        }
        
        // Category levels go in from broad to narrow, with empty strings for levels the code is
        // too short to fill.
        currentUrl = TourApiUrl.getRegionTourItemList(currentTourType,""+TourAPIConfig.REGION_CODE1,""+TourAPIConfig.REGION_CODE2,currentTourServiceCode1,currentTourServiceCode2,currentTourServiceCode3,50,1);
        // The file name is derived from the full service code, not from the split levels.
        currentFile = TourApiUrl.getCategoryCodeFile(currentTourServiceCode);
        AppLog.writeLog("XML","api url-"+currentUrl+",api file-"+currentFile);

        // Items come back through callbackList; changeData writes to view fields that
        // setUserInterface binds, so they must be bound before it runs.
        ItemXmlParser.checkTourCategory(currContext, this, currentUrl, currentFile);

        setUserInterface();
    }

    
    
    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy().
        adView.destroy();
        super.onDestroy();
    }

    
    public void setUserInterface()
    {
        tvMenuTitle = (TextView)findViewById(R.id.tvMenuTItle);
        tvMenuTitle.setText(currentMenuTitle);
        
        tvItemTitle1 = (TextView)findViewById(R.id.tvItemTitle1);
        // Placeholder texts stay until data arrive, and remain in a slot the data never reach,
        // such as the second slot when only one item comes back.
        tvItemTitle1.setText("tvItemTitle1");
        tvItem01 = (TextView)findViewById(R.id.tvItem01);
        tvItem01.setText("text01");
        tvItem02 = (TextView)findViewById(R.id.tvItem02);
        tvItem02.setText("text02");
        tvItem03 = (TextView)findViewById(R.id.tvItem03);
        tvItem03.setText("text03");

        tvItemTitle2 = (TextView)findViewById(R.id.tvItemTitle2);
        tvItemTitle2.setText("tvItemTitle2");
        tvItem1 = (TextView)findViewById(R.id.tvItem1);
        tvItem1.setText("text1");
        tvItem2 = (TextView)findViewById(R.id.tvItem2);
        tvItem2.setText("text2");
        tvItem3 = (TextView)findViewById(R.id.tvItem3);
        tvItem3.setText("text3");
        
        ivItem1 = (ImageView)findViewById(R.id.ivItem1);
        ivItem2 = (ImageView)findViewById(R.id.ivItem2);
        
        btnPrevContent = (Button) findViewById(R.id.btnPrevContent);
        btnNextContent = (Button) findViewById(R.id.btnNextContent);
        btnPrevContent.setOnClickListener(clickListener);
        btnNextContent.setOnClickListener(clickListener);
        
        btnPrevContent.setVisibility(View.VISIBLE);
        btnNextContent.setVisibility(View.VISIBLE);
        
        ViewGroup root = (ViewGroup)findViewById(android.R.id.content);
        Typeface mTypeface = Typeface.createFromAsset(getAssets(),"font/DINMED.ttf.mp3");
        // Starting from the content root gives every TextView in the layout this font, buttons
        // included, since Button extends TextView.
        setGlobalFont(root,mTypeface);
      

    }
    
    
	// 버튼 On Click Event
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnPrevContent:
				// If items 4 and 5 are shown, the index is 5; 5 - 3 = 2, so items 2 and 3 are
				// shown. On the first page there is no page before, and the index stays.
				if(currentDataIndex>=3){
					currentDataIndex -= 3;
					changeData();
				}
				break;
			case R.id.btnNextContent:
				// From index 5 this gives 6, so items 6 and 7 are shown. On the last page there is
				// no next item, and the index stays.
				if(currentDataIndex+1<currTourRegionList.size()){
					currentDataIndex++;
					changeData();
				}
				break;
			}
		}
	};
        
    
    /**
     * Recurses depth first: a TextView gets the typeface and is not descended into, any other
     * ViewGroup is walked, and plain Views are skipped.
     */
    void setGlobalFont(ViewGroup root,Typeface mTypeface) {
    	  for (int i = 0; i < root.getChildCount(); i++) {
    	    View child = root.getChildAt(i);
    	    if (child instanceof TextView)
    	      ((TextView)child).setTypeface(mTypeface);
    	    else if (child instanceof ViewGroup)
    	      setGlobalFont((ViewGroup) child,mTypeface);
    	  }
    	}
    
    
    @Override
    public void callbackList(ArrayList dataList) {

    	// The raw list is assigned without a type check; changeData reads its elements as
    	// TourRegionItem, so a list of another element type fails there with a ClassCastException.
    	currTourRegionList = dataList;
    	// Starting over at 0 shows items 0 and 1 and leaves the index at 1; an empty list changes
    	// neither slot.
    	currentDataIndex=0;
    	changeData();
    	
    }

    // 현재 인덱스의 항목을 첫 칸에, 다음 항목을 둘째 칸에 표시
    public void changeData() {
    	// The post-increment in the get below moves the index to the second slot's item. A slot
    	// whose index falls outside the list is left unchanged. With an odd count, the last page
    	// keeps the old second item.
    	if(currentDataIndex>=0&&currentDataIndex<currTourRegionList.size()){
        	TourRegionItem currTourItem = currTourRegionList.get(currentDataIndex++);
        	
        	String title = currTourItem.getTitle();
        	String address = currTourItem.getAddr1();
        	String tel = currTourItem.getTel();
        	String image1 = currTourItem.getFirstImage();
        	
        	tvItemTitle1.setText(title);
            tvItem01.setText(address);
            tvItem02.setText(tel);
            // Region items have no date line here; setting it to "" also clears the text03
            // placeholder.
            tvItem03.setText("");

            // The default photo goes in first so the previous item's picture does not linger when
            // this item has no image URL.
            ivItem1.setImageResource(R.drawable.photo);
            if(image1!=null&&!image1.equals("")){
				Log.d("image","log-"+image1);
           	ImageUtil.getImageNetwork(image1, ivItem1);
            }
        }
    	// The index already points one past the first slot's item, so this reads the following
    	// item without moving the index again.
    	if(currentDataIndex>=0&&currentDataIndex<currTourRegionList.size()){
        	TourRegionItem currTourItem = currTourRegionList.get(currentDataIndex);
        	
        	String title = currTourItem.getTitle();
        	String address = currTourItem.getAddr1();
        	String tel = currTourItem.getTel();
        	String image1 = currTourItem.getFirstImage();
        	tvItemTitle2.setText(title);
            tvItem1.setText(address);
            tvItem2.setText(tel);
            // Cleared for the same reason as the first slot's third line, which also removes the
            // text3 placeholder.
            tvItem3.setText("");

            ivItem2.setImageResource(R.drawable.photo);
            if(image1!=null&&!image1.equals("")){
            	Log.d("image","log-"+image1);
            	ImageUtil.getImageNetwork(image1, ivItem2);
            }
        }
     }
}
