/*
 * Holds one festival entry of a searchFestival answer as plain strings, filled through the setters
 * by the list parser; the festival screen reads the title, address, phone and picture, and the two
 * dotted dates. displayDate is the only logic: it reshapes a well-formed eight-digit date and
 * passes anything else through untouched, so odd server values still show.
 */
package com.calvanor.data;

/**
 * One festival item of a searchFestival answer. Dates are stored as TourAPI gives them (yyyyMMdd).
 */
public class TourFestivalItem {

	/**
	 * The answer's header values (result code, message, paging counts) are kept on each item
	 * beside its own fields, and no field is parsed into a number here.
	 */
	private String resultCode, resultMsg, numOfRows, pageNo, totalCount;
	private String addr1, addr2, areaCode, cat1, cat2, cat3, contentId, contentTypeId, createdTime;
	private String firstImage, firstImage2, modifiedTime, readCount, sigunguCode, title;
	private String mapx, mapy, mLevel, bookTour, tel, eventStartDate, eventEndDate;

	public String getTitle() { return title; }
	public String getAddr1() { return addr1; }
	public String getTel() { return tel; }
	public String getFirstImage() { return firstImage; }

	// 화면 표시용 날짜 ( yyyy.MM.dd )
	public String getEventStartDate2() { return displayDate(eventStartDate); }
	public String getEventEndDate2() { return displayDate(eventEndDate); }

	/**
	 * Returns null for null, and returns any value that is not exactly eight digits as given, so
	 * free text such as "September" shows unchanged; eight digits become the first four, a dot,
	 * the next two, a dot and the last two.
	 */
	private static String displayDate(String date) {
		// matches needs the whole string to be digits, so a seven-digit or already dashed value
		// falls through to the unchanged return.
		if (date == null || !date.matches("\\d{8}")) {
			return date;
		}
		return date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6);
	}

	public void setResultCode(String resultCode) { this.resultCode = resultCode; }
	public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
	public void setNumOfRows(String numOfRows) { this.numOfRows = numOfRows; }
	public void setPageNo(String pageNo) { this.pageNo = pageNo; }
	public void setTotalCount(String totalCount) { this.totalCount = totalCount; }
	public void setAddr1(String addr1) { this.addr1 = addr1; }
	public void setAddr2(String addr2) { this.addr2 = addr2; }
	public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
	public void setCat1(String cat1) { this.cat1 = cat1; }
	public void setCat2(String cat2) { this.cat2 = cat2; }
	public void setCat3(String cat3) { this.cat3 = cat3; }
	public void setContentId(String contentId) { this.contentId = contentId; }
	public void setContentTypeId(String contentTypeId) { this.contentTypeId = contentTypeId; }
	public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
	public void setFirstImage(String firstImage) { this.firstImage = firstImage; }
	public void setFirstImage2(String firstImage2) { this.firstImage2 = firstImage2; }
	public void setModifiedTime(String modifiedTime) { this.modifiedTime = modifiedTime; }
	public void setReadCount(String readCount) { this.readCount = readCount; }
	public void setSigunguCode(String sigunguCode) { this.sigunguCode = sigunguCode; }
	public void setTitle(String title) { this.title = title; }
	public void setMapx(String mapx) { this.mapx = mapx; }
	public void setMapy(String mapy) { this.mapy = mapy; }
	public void setmLevel(String mLevel) { this.mLevel = mLevel; }
	public void setBookTour(String bookTour) { this.bookTour = bookTour; }
	public void setTel(String tel) { this.tel = tel; }
	public void setEventStartDate(String eventStartDate) { this.eventStartDate = eventStartDate; }
	public void setEventEndDate(String eventEndDate) { this.eventEndDate = eventEndDate; }
}
