/*
 * Shows a region's tour items two at a time. The content type and service code come first from the
 * launching Intent, and the sleeping, shopping and dining buttons can switch them later.
 * viewDataList derives category filters from the service code, builds the request URL and file
 * name through TourApiUrl, and hands them to ItemXmlParser together with this activity.
 * callbackList stores the returned list and restarts paging. changeData then fills both item slots
 * from the shared currentDataIndex, and Prev and Next move that index by whole pages.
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
import android.widget.Toast;

import com.calvanor.conf.TourAPIConfig;
import com.calvanor.data.TourRegionItem;
import com.calvanor.func.AppLog;
import com.calvanor.func.ImageUtil;
import com.calvanor.func.ItemXmlParser;
import com.calvanor.tourapi.TourApiUrl;
import com.calvanor.withwonjueg.MainMenu;
import com.calvanor.withwonjueg.R;

import java.util.ArrayList;

public class Sleeping extends Activity implements TourCallback{
	Button home_bt;
	
	Button sleepingbt , shoppingbt , dinningbt;
	Button btnPrevContent , btnNextContent;
	
	 private Context currContext;
	 private ArrayList<TourRegionItem> currTourRegionList = new ArrayList<TourRegionItem>();
	 
	 private String currentUrl= "";
	 private String currentFile = "";
	 private String currentMenuTitle = "";
	 /**
	  * Index of the next item to show; after changeData it sits one past the first slot's item,
	  * which is why Prev subtracts 3 and Next adds 1.
	  */
	 private int currentDataIndex = 0;
	 private int currentTourType = 0;
	 private String currentTourServiceCode = "";
	 
	 /**
	  * Category filters derived in viewDataList; an empty string makes TourApiUrl leave that
	  * filter out of the URL.
	  */
	 private String currentTourServiceCode1;
	 private String currentTourServiceCode2;
	 private String currentTourServiceCode3;
	 
	 
	 
	 ImageView ivItem1 , ivItem2;
	 TextView tvMenuTitle;
	 TextView tvItemTitle1 , tvItem01 , tvItem02 , tvItem03;
	 TextView tvItemTitle2 , tvItem1 , tvItem2 , tvItem3;
		
	/**
	 * Home button only; the paging and category buttons use clickListener.
	 */
	View.OnClickListener homeClickListener=new Button.OnClickListener(){
		public void onClick(View view) {
			Intent intent = new Intent(Sleeping.this, MainMenu.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
			startActivity(intent);
		}
	};
	
	
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.menu8sleeping);
	        
	        home_bt =(Button)findViewById(R.id.home_bt);
	    	// 홈버튼 설정
	        home_bt.setOnClickListener(homeClickListener);
	        // The reads below need the launching Intent to carry currentMenuTitle, currentTourType
	        // and currentTourServiceCode; getExtras returns null when an Intent has no extras at
	        // all.
	        currContext = this;
	      
	        
	  		// 현재 선택된 메뉴제목
	  	    currentMenuTitle = this.getIntent().getExtras().getString("currentMenuTitle");
	  		
	  	    // 현재 선택된 관광컨텐츠 문화 코드 ( 관광지, 음식점, 쇼핑, 숙박 등)
	  	    currentTourType = this.getIntent().getExtras().getInt("currentTourType");
	  	   
	  	    
	  	    // 현재 선택된 관광 서비스 코드
	  	    currentTourServiceCode = this.getIntent().getExtras().getString("currentTourServiceCode");
	  	  
	  	    
	  	    // 선택된 정보를 이용하여 데이터 API리스트 불러오기 
	  	    this.viewDataList();
	  		
			// 사용자 인터페이스 설정
			this.setUserInterface();
		
	    }


		/**
		 * The service code must have at least three characters or substring throws; longer than
		 * four adds its first five as the second filter, longer than eight adds the whole code as
		 * the third, so a nine-character code gives its first 3, first 5 and all 9 characters.
		 */
		public void viewDataList()
		{
			// 대분류 코드 저장 
			currentTourServiceCode1 = this.currentTourServiceCode.substring(0 , 3);
			
			// 중분류 코드 저장
			if(this.currentTourServiceCode.length() > 4)
				currentTourServiceCode2 = this.currentTourServiceCode.substring(0 , 5);
			else
				currentTourServiceCode2 = "";
			
			
			// 대분류코드에서 넘어온 코드값만 불러오게 설정
			if(this.currentTourServiceCode.length() > 8)
				currentTourServiceCode3 = this.currentTourServiceCode;
			else
				currentTourServiceCode3 = "";
			
			String regionCode1 = TourAPIConfig.REGION_CODE1 + "";
			String regionCode2 = TourAPIConfig.REGION_CODE2 + "";
			
			// Asks for page 1 with up to 50 rows; nothing here requests later pages, so Prev and
			// Next only move within this one result set.
			currentUrl = TourApiUrl.getRegionTourItemList(currentTourType , regionCode1 , regionCode2 , currentTourServiceCode1 , currentTourServiceCode2 , currentTourServiceCode3, 50 , 1);
			currentFile = TourApiUrl.getCategoryCodeFile(currentTourServiceCode);
			
			// 서비스 키는 로그에 남기지 않는다
			AppLog.writeLog("XML", "api url-" + currentUrl.replaceAll("ServiceKey=[^&]*", "ServiceKey=***") + ",api file-" + currentFile);
			
			// Passes this activity, which implements TourCallback, so the parsed list can come
			// back through callbackList.
			ItemXmlParser.checkTourCategory(currContext, this, currentUrl, currentFile);
		}
		
		
		
		public void setUserInterface()
		{
			
			 	// 타이틀 설정 
			 	tvMenuTitle = (TextView)findViewById(R.id.tvMenuTItle);
	        	tvMenuTitle.setText(currentMenuTitle);
	            
	        	tvItemTitle1 = (TextView)findViewById(R.id.tvItemTitle1);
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
	        	
	        	
	        	
	        	// 이미지 뷰 
	        	ivItem1 = (ImageView)findViewById(R.id.ivItem1);
	        	ivItem2 = (ImageView)findViewById(R.id.ivItem2);
	    	
	    		sleepingbt=(Button)findViewById(R.id.sleepingbt);
	    		shoppingbt=(Button)findViewById(R.id.shoppingbt);
	    		dinningbt=(Button)findViewById(R.id.dinningbt);
	    		
	    		
	    		
	    		sleepingbt.setOnClickListener(clickListener);
	    		shoppingbt.setOnClickListener(clickListener);
	    		dinningbt.setOnClickListener(clickListener);
	    	
	    		btnPrevContent = (Button)findViewById(R.id.btnPrevContent);
	    		btnNextContent = (Button)findViewById(R.id.btnNextContent);
	    		
	    		btnPrevContent.setOnClickListener(clickListener);
	    		btnNextContent.setOnClickListener(clickListener);
	    		
	    		btnPrevContent.setVisibility(View.VISIBLE);
	    		btnNextContent.setVisibility(View.VISIBLE);
	    		
	    		
	    	//폰트 설정
	    		ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
	    		// createFromAsset throws if this asset path does not resolve in the app's assets.
	    		Typeface mTypeface = Typeface.createFromAsset(getAssets(), "font/DINMED.ttf.mp3");
	    		
	    		setGlobalFont(root, mTypeface);
	    		
	    		
	    	
		}
		
	 
		
		/**
		 * Walks the view tree depth-first and descends only into ViewGroups; Button extends
		 * TextView, so buttons get the typeface too.
		 */
		void setGlobalFont(ViewGroup root, Typeface mTypeface) {
    		for (int i = 0; i < root.getChildCount(); i++) {
    			View child = root.getChildAt(i);
    			if (child instanceof TextView) {
    				((TextView) child).setTypeface(mTypeface);
    			} else if (child instanceof ViewGroup) {
    				setGlobalFont((ViewGroup) child, mTypeface);
    			}
    		}
    	}
		
	 // 버튼 클릭 리스너
    	 View.OnClickListener clickListener = new  View.OnClickListener() {
 			 public void onClick(View v) {
 				 switch(v.getId())
 				   {
 				   		
    				 	// Showing items 2 and 3 leaves the index at 3, and 3 - 3 = 0 shows items 0
    				 	// and 1, the page before.
    				 	case R.id.btnPrevContent:
    				 		currentDataIndex = currentDataIndex - 3;
    				 		changeData();
    				 		break;
    				 	// Showing items 2 and 3 leaves the index at 3, so 3 + 1 = 4 shows items 4
    				 	// and 5.
    				 	case R.id.btnNextContent:
    				 		currentDataIndex = currentDataIndex + 1;
    				 		changeData();
    				 		break;
					 
    				 	// Each category button replaces the type and service code and reloads;
    				 	// paging restarts when callbackList resets the index.
    				 	case R.id.sleepingbt:
    				 		viewSleeping();
    				 		
    				 		break;
    				 	case R.id.shoppingbt:
    				 		viewShopping();
  
    				 		break;
    				 	
    				 	case R.id.dinningbt:
    				 		viewDinning();
    				 		
    				 		break;
   				   
				   }
			}
		}; 
		
		
		private void viewSleeping()
		{
			// 컨텐츠 코드 설정
			currentTourType = TourAPIConfig.TOUR_TYPE8;
			currentTourServiceCode = TourAPIConfig.ServiceCode_08;
			
			this.viewDataList();
		}
		
		private void viewShopping()
		{
			// 컨텐츠 코드 설정
			currentTourType = TourAPIConfig.TOUR_TYPE9;
			currentTourServiceCode = TourAPIConfig.ServiceCode_09;
			
			this.viewDataList();
		}
		
		private void viewDinning()
		{
			// 컨텐츠 코드 설정
			currentTourType = TourAPIConfig.TOUR_TYPE10;
			currentTourServiceCode = TourAPIConfig.ServiceCode_10;
			
			this.viewDataList();
		}
		
		 
		/**
		 * The raw ArrayList is assigned unchecked; resetting to 0 shows items 0 and 1 and leaves
		 * the index at 1.
		 */
		public void callbackList(ArrayList list) {
			currTourRegionList = list;
			currentDataIndex = 0;
			changeData();
		}
		
		
	
		/**
		 * Shows the items at currentDataIndex and currentDataIndex + 1 and leaves the index
		 * advanced by one. currTourRegionList stays empty until callbackList runs.
		 */
		public void changeData()
		{
			// Runs before the index moves, while currentDataIndex still names the first slot,
			// which is what the button thresholds are written for.
			viewNextPrevButton();
			
			// 현재 인덱스 데이터 표시
			Toast.makeText(currContext,  "Curr Idx-" + currentDataIndex, Toast.LENGTH_SHORT).show();
			
			
			// A slot whose index is out of range keeps its earlier content, so with 3 items and
			// index 2 only the first slot changes.
			if(currentDataIndex >= 0 && currentDataIndex < currTourRegionList.size())
			{
				// 데이터 읽어오기
				TourRegionItem currentRegionItem = currTourRegionList.get(currentDataIndex++);
				
				
				// 데이터 백터 정보 설정 
				String title = currentRegionItem.getTitle();
				String address = currentRegionItem.getAddr1();
				String tel = currentRegionItem.getTel();
				String image1 = currentRegionItem.getFirstImage();
				
				// 뷰에 설정하기
				
				tvItemTitle1.setText(title);
				tvItem01.setText(address);
				tvItem02.setText(tel);
				tvItem03.setText("");
				
				
				
				
				// 이미지 정보 처리
				ivItem1.setImageResource(R.drawable.photo);
				// Resetting to the placeholder first keeps the previous item's picture from
				// lingering while loading or when this item has no image.
				if(image1 != null && !image1.equals(""))
				{
					Log.d("image", "log-" + image1);
					ImageUtil.getImageNetwork(image1, ivItem1);
				}
			}
			
			
			// Reads at the already advanced index without moving it, so the second slot shows the
			// item right after the first.
			if(currentDataIndex >= 0 && currentDataIndex < currTourRegionList.size())
			{
				// 데이터 읽어오기
				TourRegionItem currentRegionItem = currTourRegionList.get(currentDataIndex);
				
				
				// 데이터 백터 정보 설정 
				String title = currentRegionItem.getTitle();
				String address = currentRegionItem.getAddr1();
				String tel = currentRegionItem.getTel();
				String image1 = currentRegionItem.getFirstImage();
				
				// 뷰에 설정하기
				
				tvItemTitle2.setText(title);
				tvItem1.setText(address);
				tvItem2.setText(tel);
				tvItem3.setText("");
				
				
				
				
				// 이미지 정보 처리
				ivItem2.setImageResource(R.drawable.photo);
				if(image1 != null && !image1.equals(""))
				{
					Log.d("image", "log-" + image1);
					ImageUtil.getImageNetwork(image1, ivItem2);
				}
			}
		
		}
		
		
		/**
		 * Prev is hidden at index 0 or below. Next stays while a page follows, that is while the
		 * first slot's index is below size - 2: with 4 items, index 0 shows it and index 2 hides it.
		 */
		public void viewNextPrevButton()
		{
			if(currentDataIndex > 0)
			{
				btnPrevContent.setVisibility(View.VISIBLE);
			}
			else
			{
				btnPrevContent.setVisibility(View.GONE);
			}
			
			// 한번에 가져오는 item의 갯수가 2개 이므로, 다음 화면의 첫 항목이 있을 때만 표시
			if(currentDataIndex < (currTourRegionList.size() -2))
			{
				btnNextContent.setVisibility(View.VISIBLE);
			}
			else
			{
				// With an empty list, size - 2 is -2, so Next is hidden at index 0; with 3 items
				// it shows only while the index is below 1.
				btnNextContent.setVisibility(View.GONE);
			}
		}

}
