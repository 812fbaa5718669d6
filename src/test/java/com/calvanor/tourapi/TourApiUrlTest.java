/*
 * Builds each of the three request URLs through TourApiUrl and compares the full string, so
 * parameter order is part of the rule.
 */
package com.calvanor.tourapi;

import static org.junit.Assert.assertEquals;

import com.calvanor.AppTest;

import org.junit.Test;

/** Request URLs: the key first, blank parameters left out, key and app name URL-encoded. */
public class TourApiUrlTest extends AppTest {

	private static final String SERVICE = "/openapi/service/rest/EngService/";

	/**
	 * A blank area code, an empty sigungu code and a null cat3 are each dropped; the space in the
	 * app name is encoded as a plus, and the festival URL puts the app parameters before the start
	 * date and sigungu code.
	 */
	@Test
	public void blankParametersAreLeftOutAndKeyAndAppNameAreEncoded() {
		String app = "&MobileOS=AND&MobileApp=With+Wonju";
		assertEquals(SERVER.url() + SERVICE + "areaBasedList?ServiceKey=YOUR_SERVICE_KEY&contentTypeId=76&areaCode=32"
				+ "&cat1=A01&numOfRows=50&pageNo=1" + app,
				TourApiUrl.getRegionTourItemList(76, "32", " ", "A01", "", null, 50, 1));
		assertEquals(SERVER.url() + SERVICE + "searchFestival?ServiceKey=YOUR_SERVICE_KEY&numOfRows=50&pageNo=1&arrange=A"
				+ "&listYN=Y" + app + "&eventStartDate=20130101&sigunguCode=9",
				TourApiUrl.getFestivalListUrl("", "9", 50, 1));
		assertEquals(SERVER.url() + SERVICE + "categoryCode?ServiceKey=YOUR_SERVICE_KEY&contentTypeId=76&cat2=A0101"
				+ "&numOfRows=10&pageNo=2" + app,
				TourApiUrl.getCategoryCodeUrl(76, null, "A0101", "  ", 10, 2));
	}
}
