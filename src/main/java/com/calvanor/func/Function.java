package com.calvanor.func;

import android.text.Html;

/**
 * Text helpers for what TourAPI returns.
 */
public class Function {

	// HTML 태그와 엔티티를 일반 문자열로 변환
	public static String convertHtmlTags(String text) {
		return Html.fromHtml(text).toString();
	}
}
