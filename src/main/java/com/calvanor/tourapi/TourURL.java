/*
 * Holds the server base address as a reassignable public static string.
 */
package com.calvanor.tourapi;

/* 서버 설정 */
public class TourURL {
	
	public static String Server = "http://tourapi.visitkorea.or.kr";  
	
}
