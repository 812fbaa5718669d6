/*
 * Holds one areaBasedList entry as plain strings, filled through the setters by the list parser;
 * only title, address, phone and first picture have getters, and those are the values the list
 * slots show.
 */
package com.calvanor.data;

/**
 * One region tour item of an areaBasedList answer.
 */
public class TourRegionItem {

	private String addr1, areaCode, cat1, cat2, cat3, contentId, contentTypeId;
	private String firstImage, secondImage, mapX, mapY, sigunCode, tel, title;

	/**
	 * A field the answer never set reads as null here, since the getters add no default; callers
	 * showing these values get null, not an empty string.
	 */
	public String getTitle() { return title; }
	public String getAddr1() { return addr1; }
	public String getTel() { return tel; }
	public String getFirstImage() { return firstImage; }

	public void setAddr1(String addr1) { this.addr1 = addr1; }
	public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
	public void setCat1(String cat1) { this.cat1 = cat1; }
	public void setCat2(String cat2) { this.cat2 = cat2; }
	public void setCat3(String cat3) { this.cat3 = cat3; }
	public void setContentId(String contentId) { this.contentId = contentId; }
	public void setContentTypeId(String contentTypeId) { this.contentTypeId = contentTypeId; }
	public void setFirstImage(String firstImage) { this.firstImage = firstImage; }
	public void setSecondImage(String secondImage) { this.secondImage = secondImage; }
	public void setMapX(String mapX) { this.mapX = mapX; }
	public void setMapY(String mapY) { this.mapY = mapY; }
	public void setSigunCode(String sigunCode) { this.sigunCode = sigunCode; }
	public void setTel(String tel) { this.tel = tel; }
	public void setTitle(String title) { this.title = title; }
}
