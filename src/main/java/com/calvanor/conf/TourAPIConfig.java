package com.calvanor.conf;

import com.calvanor.tourapi.TourURL;

/**
 * TourAPI settings: the request URLs, the service key, the region and the content type and
 * category codes that the menus ask for. The URLs are built on TourURL.Server when this class is
 * first read, so a change of server must come before that.
 */
public class TourAPIConfig {

	// 요청 URL ( TourApiUrl appends "ServiceKey=" right after the '?' )
	public static final String RegionTourContentsUrl = TourURL.Server + "/openapi/service/rest/EngService/areaBasedList?";
	public static final String FestivalContentsUrl = TourURL.Server + "/openapi/service/rest/EngService/searchFestival?";
	public static final String CategoryCodeUrl = TourURL.Server + "/openapi/service/rest/EngService/categoryCode?";

	// 서비스 키 ( the key issued for the app goes here )
	public static final String AUTH_KEY = "YOUR_SERVICE_KEY";

	public static final String mobileOsParam = "AND";
	public static final String mobileAppName = "With Wonju";

	// 지역 코드 : 강원도 , 원주시
	public static final int REGION_CODE1 = 32;
	public static final int REGION_CODE2 = 9;

	// 축제 목록
	public static final String FESTIVAL_ARRANGE_TYPE = "A";
	public static final String FESTIVAL_LISTYN = "Y";
	public static final int FESTIVAL_NUMOFROWS = 50;
	public static final int FESTIVAL_PAGENO = 1;
	public static final String FESTIVAL_FILE = "festival.xml";

	// 관광 타입 ( TourAPI English content types )
	public static final int TOUR_TYPE1 = 76;
	public static final int TOUR_TYPE2 = 76;
	public static final int TOUR_TYPE3 = 76;
	public static final int TOUR_TYPE4 = 76;
	public static final int TOUR_TYPE5 = 78;
	public static final int TOUR_TYPE6 = 85;
	public static final int TOUR_TYPE8 = 80;
	public static final int TOUR_TYPE9 = 79;
	public static final int TOUR_TYPE10 = 82;

	// 서비스 분류 코드 ( cat1 is the first 3 characters, cat2 the first 5, cat3 all 9 )
	public static final String ServiceCode_01 = "A01";
	public static final String ServiceCode_02 = "A0201";
	public static final String ServiceCode_03 = "A0202";
	public static final String ServiceCode_04 = "A0203";
	public static final String ServiceCode_05 = "A0206";
	public static final String ServiceCode_06 = "A0207";
	public static final String ServiceCode_08 = "B02";
	public static final String ServiceCode_09 = "A04";
	public static final String ServiceCode_10 = "A05";
}
