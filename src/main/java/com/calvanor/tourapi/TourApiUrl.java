/*
 * Static helpers that build tour API query strings. Each builder starts from a base URL in
 * TourAPIConfig and appends the URL-encoded service key and app name, paging and fixed parameters,
 * and optional filters. No '?' is added here, so each base string must already end where the first
 * parameter goes. If any step throws, the error is logged and whatever was appended so far is
 * returned.
 */
package com.calvanor.tourapi;

import com.calvanor.conf.TourAPIConfig;
import com.calvanor.func.AppLog;

import java.net.URLEncoder;

public class TourApiUrl {
	
	// 축제 목록
	public static String getFestivalListUrl(String areaCode , String sigungucode , int numOfRows , int pageNo)
    {
		StringBuffer returnUrl = new StringBuffer();
    	
		try
    	{
    		returnUrl.append(TourAPIConfig.FestivalContentsUrl);
    		
    		// Encoding keeps characters such as '+', '/' or '=' in the key from being read as
    		// query syntax.
    		returnUrl.append("ServiceKey=" + URLEncoder.encode(TourAPIConfig.AUTH_KEY, "UTF-8"));
    		
    		returnUrl.append("&numOfRows=" + numOfRows);
    		returnUrl.append("&pageNo=" + pageNo);
    		returnUrl.append("&arrange=" +TourAPIConfig.FESTIVAL_ARRANGE_TYPE);
    		returnUrl.append("&listYN=" + TourAPIConfig.FESTIVAL_LISTYN);
    		
    		returnUrl.append("&MobileOS=" + TourAPIConfig.mobileOsParam);
    		returnUrl.append("&MobileApp="  + URLEncoder.encode(TourAPIConfig.mobileAppName ,"UTF-8"));
    		
    		// 행사 시작일 기준 설정
    		returnUrl.append("&eventStartDate=20130101" );
    		
    		// A filter is added only when it is non-null and not blank after trimming; the
    		// untrimmed value is what gets appended, without URL encoding.
    		if(!(areaCode == null || areaCode.trim().equals("")))
    		{
    			returnUrl.append("&areaCode=" + areaCode);
    		}
    		
    		if(!(sigungucode == null || sigungucode.trim().equals("")))
    		{
    			returnUrl.append("&sigunguCode=" + sigungucode);
    		}
    	}
    	catch (Exception e)
    	{
    		// On failure the caller still gets a string, possibly cut off after the base URL.
    		AppLog.writeError("URL", "getFestivalListUrl  " + e);
    	}
    	
    	return returnUrl.toString();
    }
    
	// 카테코리 코드 불러오기
    public static String getCategoryCodeUrl(int type ,  String cat1 , String cat2 , String cat3 , int numOfRows , int pageNo)
    {
    	StringBuffer returnUrl = new StringBuffer();
    	
    	try
    	{
    		returnUrl.append(TourAPIConfig.CategoryCodeUrl);
    		
    		returnUrl.append("ServiceKey=" + URLEncoder.encode(TourAPIConfig.AUTH_KEY, "UTF-8"));
    		
    		returnUrl.append("&contentTypeId=" + type);
    		
    		// Each category level is optional on its own, so cat2 can be sent without cat1.
    		if(!(cat1 == null || cat1.trim().equals("")))
    		{
    			returnUrl.append("&cat1=" + cat1);
    		}
    		
    		if(!(cat2 == null || cat2.trim().equals("")))
    		{
    			returnUrl.append("&cat2=" + cat2);
    		}
    		
    		if(!(cat3 == null || cat3.trim().equals("")))
    		{
    			returnUrl.append("&cat3=" + cat3);
    		}
    		
    		returnUrl.append("&numOfRows=" + numOfRows);
    		returnUrl.append("&pageNo=" + pageNo);
    		
    		returnUrl.append("&MobileOS=" + TourAPIConfig.mobileOsParam);
    		returnUrl.append("&MobileApp="  + URLEncoder.encode(TourAPIConfig.mobileAppName ,"UTF-8"));
    		
    		
    	}
    	catch (Exception e)
    	{
    		AppLog.writeError("URL", "getCategoryCodeUrl  " + e);
    	}
    	
    	return returnUrl.toString();
    }
    
	// 코드파일명 ( 로컬 )
    public static String getCategoryCodeFile(String cat1)
    {
    	// Only the code plus .xml, with no base URL or try block; a null code yields null.xml.
    	StringBuffer returnUrl = new StringBuffer();
    	returnUrl.append(cat1);
    	
    	returnUrl.append(".xml");
    	
    	return returnUrl.toString();
    }
	
    
 	// 지역기반 관광리스트 불러오기
    public static String getRegionTourItemList(int contentTypeId , String areaCode , String sigungucode ,  String cat1 , String cat2 , String cat3 , int numOfRows , int pageNo)
    {
    	StringBuffer returnUrl = new StringBuffer();
    	
    	try
    	{
    		returnUrl.append(TourAPIConfig.RegionTourContentsUrl);
    		
    		returnUrl.append("ServiceKey=" + URLEncoder.encode(TourAPIConfig.AUTH_KEY, "UTF-8"));
    		
    		// The content type is sent every time, even when it is 0.
    		returnUrl.append("&contentTypeId=" + contentTypeId);
    		
    		// Sleeping passes its region codes here and its derived category codes as cat1 to
    		// cat3, with empty strings for the levels it skips.
    		if(!(areaCode == null || areaCode.trim().equals("")))
    		{
    			returnUrl.append("&areaCode=" + areaCode);
    		}
    		
    		if(!(sigungucode == null || sigungucode.trim().equals("")))
    		{
    			returnUrl.append("&sigunguCode=" + sigungucode);
    		}
    		
    		if(!(cat1 == null || cat1.trim().equals("")))
    		{
    			returnUrl.append("&cat1=" + cat1);
    		}
    		
    		if(!(cat2 == null || cat2.trim().equals("")))
    		{
    			returnUrl.append("&cat2=" + cat2);
    		}
    		
    		if(!(cat3 == null || cat3.trim().equals("")))
    		{
    			returnUrl.append("&cat3=" + cat3);
    		}
    		
    		returnUrl.append("&numOfRows=" + numOfRows);
    		returnUrl.append("&pageNo=" + pageNo);
    		
    		returnUrl.append("&MobileOS=" + TourAPIConfig.mobileOsParam);
    		returnUrl.append("&MobileApp="  + URLEncoder.encode(TourAPIConfig.mobileAppName ,"UTF-8"));
    		
    		
    	}
    	catch (Exception e)
    	{
    		AppLog.writeError("URL", "getRegionTourItemList  " + e);
    	}
    	
    	return returnUrl.toString();
    }
  

}
