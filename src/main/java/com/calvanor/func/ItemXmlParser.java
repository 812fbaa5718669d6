/*
 * Turns a saved XML response into lists of tour entries and hands each list to a TourCallback.
 * checkTourCategory builds a parser that holds the callback, a source URL and a save-file name. It
 * passes that parser to DownloadFile.getXMLData together with the context. getFestivalList and
 * getCategoryList each read the file named by saveFile under AppConfig.SAVE_DIR, or open
 * contentUrl if that file cannot be opened. Each then walks the document with a pull parser,
 * filling one item object per <item> element. Both read the public fields, so contentUrl, saveFile
 * and menuList must be set before either runs.
 */
package com.calvanor.func;

import android.content.Context;
import android.util.Log;

import com.calvanor.conf.AppConfig;
import com.calvanor.data.TourFestivalItem;
import com.calvanor.data.TourRegionItem;
import com.calvanor.menu.TourCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ItemXmlParser {
	/**
	 * contentUrl is the network source read only when the saved file cannot be opened; saveFile is
	 * the file name that both parse methods resolve under AppConfig.SAVE_DIR.
	 */
	public String contentUrl, saveFile;

	private String ccTourItemSaveFile= "", ccTourItemUrl = "", ccTourSaveFile = "", ccTourUrl = "", ccTourContentId;
	/**
	 * Receives the finished list at the end of each parse method; it is called unconditionally, so
	 * it must be non-null before a parse runs.
	 */
	public TourCallback menuList;

	private int tour_type;




	/**
	 * Builds a fresh parser for each request, so two requests never share flags or fields, and
	 * fills the three public fields the parse methods read. Control then goes to
	 * DownloadFile.getXMLData with the same url and saveFile, plus the parser itself.
	 */
	public static void checkTourCategory(Context context, TourCallback change_menuList, String url, String saveFile) {

		ItemXmlParser thisParser = new ItemXmlParser();
		thisParser.menuList = change_menuList;
		thisParser.contentUrl = url;
		thisParser.saveFile = saveFile;
		Log.i("XML", "in checkTourCategory  =  ");
		DownloadFile.getXMLData(context, url, saveFile, thisParser);
	}



	/**
	 * Parses <item> elements into TourFestivalItem objects and delivers them through menuList.
	 * Each field has a flag: its start tag raises it, text events use it to pick the setter, and
	 * its end tag lowers it. For example <item><title>Fair</title><tel/></item> raises inTitle,
	 * sets the title to "Fair", lowers inTitle, and sees no text for the empty tel, so setTel is
	 * never called; one item is added to the list.
	 */
	public void getFestivalList() {

		boolean inItem = false;
		boolean inResultCode = false;
		boolean inResultMsg = false;
		boolean inNumOfRows = false;
		boolean inPageNo = false;
		boolean inTotalCount = false;
		boolean inAddr1 = false;
		boolean inAddr2 = false;
		boolean inAreacode = false;
		boolean inCat1 = false;
		boolean inCat2 = false;
		boolean inCat3 = false;
		boolean inContentid = false;
		boolean inContenttypeid = false;
		boolean inCreatedtime = false;
		boolean inFirstimage = false;
		boolean inFirstimage2 = false;
		boolean inModifiedtime = false;
		boolean inReadcount = false;
		boolean inSigungucode = false;
		boolean inTitle = false;
		boolean inMapx = false;
		boolean inMapy = false;
		boolean inMlevel = false;
		boolean inBooktour = false;
		boolean inTel = false;
		boolean inEventstartdate = false;
		boolean inEventenddate = false;


		// This first instance is only a placeholder; it is replaced at each <item> start and is
		// added to the list only after an <item> element has begun.
		TourFestivalItem thisTourFestivalItem = new TourFestivalItem();
		ArrayList<TourFestivalItem> tourFestivalList = new ArrayList<TourFestivalItem>();

		File xmlFileDir = new File(AppConfig.SAVE_DIR);
		File xmlFile = new File(xmlFileDir, this.saveFile);

		InputStream is = null;

		AppLog.writeLog("XML", "inputstream->"+xmlFile.getAbsolutePath());

		// Prefers the local file; any failure opening it, such as the file being absent, falls
		// through to reading contentUrl directly. If both attempts fail, is stays null.
		try {
			is = new FileInputStream(xmlFile);

		} catch (Exception e) {
			AppLog.writeLog("XML", " e - getFestivalList:" + e);
			try {
				is = new URL(contentUrl).openStream();
			} catch (Exception e2) {
				AppLog.writeLog("XML", " getFestivalList error :" + e2);
			}
		}

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser ps = factory.newPullParser();

			// Passing UTF-8 explicitly makes the parser decode the stream with that encoding.
			ps.setInput(is, "UTF-8");
			int eventType = ps.getEventType();
			String startTag;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName returns null for text events, so the null check below maps it to an
				// empty string and equals is never called on null.
				startTag = ps.getName();
				// Each event is logged three times, with its name and text, before it is handled.
				AppLog.writeLog("xml", " in  while :" + ps.getName());
				AppLog.writeLog("xml", " while -ps.getName()" + ps.getName());
				AppLog.writeLog("xml", " while -ps.getText()" + ps.getText());

				if (startTag == null)
					startTag = "";
				if (eventType == XmlPullParser.START_TAG) {

					// item 시작 부분
					if (startTag.equals("item")) {
						// A new item object is created at every <item> start, so values written
						// for one item never carry over into the next.
						inItem = true;
						thisTourFestivalItem = new TourFestivalItem();

					}

					// Every field flag is raised only inside an item; a tag with the same name
					// outside <item> leaves its flag down, so its text is not stored anywhere.
					if (inItem && startTag.equals("resultCode")) {
						inResultCode = true;
					}

					if (inItem && startTag.equals("resultMsg")) {
						inResultMsg = true;
					}

					if (inItem && startTag.equals("numOfRows")) {
						inNumOfRows = true;
					}

					if (inItem && startTag.equals("pageNo")) {
						inPageNo = true;
					}

					if (inItem && startTag.equals("totalCount")) {
						inTotalCount = true;
					}

					if (inItem && startTag.equals("addr1")) {
						inAddr1 = true;
					}

					if (inItem && startTag.equals("addr2")) {
						inAddr2 = true;
					}

					if (inItem && startTag.equals("areacode")) {
						inAreacode = true;
					}

					if (inItem && startTag.equals("cat1")) {
						inCat1 = true;
					}

					if (inItem && startTag.equals("cat2")) {
						inCat2 = true;
					}

					if (inItem && startTag.equals("cat3")) {
						inCat3 = true;
					}

					if (inItem && startTag.equals("contentid")) {
						inContentid = true;
					}

					if (inItem && startTag.equals("contenttypeid")) {
						inContenttypeid = true;
					}

					if (inItem && startTag.equals("createdtime")) {
						inCreatedtime = true;
					}

					if (inItem && startTag.equals("firstimage")) {
						inFirstimage = true;
					}

					if (inItem && startTag.equals("firstimage2")) {
						inFirstimage2 = true;
					}

					if (inItem && startTag.equals("modifiedtime")) {
						inModifiedtime = true;
					}

					if (inItem && startTag.equals("readcount")) {
						inReadcount = true;
					}

					if (inItem && startTag.equals("sigungucode")) {
						inSigungucode = true;
					}

					if (inItem && startTag.equals("title")) {
						inTitle = true;
					}

					if (inItem && startTag.equals("mapx")) {
						inMapx = true;
					}


					if (inItem && startTag.equals("mapy")) {
						inMapy = true;
					}

					if (inItem && startTag.equals("mlevel")) {
						inMlevel = true;
					}

					if (inItem && startTag.equals("booktour")) {
						inBooktour = true;
					}

					if (inItem && startTag.equals("tel")) {
						inTel = true;
					}

					if (inItem && startTag.equals("eventstartdate")) {
						inEventstartdate = true;
					}

					if (inItem && startTag.equals("eventenddate")) {
						inEventenddate = true;
					}


				} else if (eventType == XmlPullParser.END_TAG) {
					// The item joins the list at its close tag. inItem is cleared first, which
					// does not affect the child flags because every child end tag has already
					// arrived by then.
					if (startTag.equals("item")) {
						inItem = false;
						tourFestivalList.add(thisTourFestivalItem);

					}

					// Flags are lowered only while inItem is true; in well-formed input child end
					// tags come before </item>, so this condition holds for them.
					if (inItem && startTag.equals("resultCode")) {
						inResultCode = false;
					}

					if (inItem && startTag.equals("resultMsg")) {
						inResultMsg = false;
					}

					if (inItem && startTag.equals("numOfRows")) {
						inNumOfRows = false;
					}

					if (inItem && startTag.equals("pageNo")) {
						inPageNo = false;
					}

					if (inItem && startTag.equals("totalCount")) {
						inTotalCount = false;
					}

					if (inItem && startTag.equals("addr1")) {
						inAddr1 = false;
					}

					if (inItem && startTag.equals("addr2")) {
						inAddr2 = false;
					}

					if (inItem && startTag.equals("areacode")) {
						inAreacode = false;
					}

					if (inItem && startTag.equals("cat1")) {
						inCat1 = false;
					}

					if (inItem && startTag.equals("cat2")) {
						inCat2 = false;
					}

					if (inItem && startTag.equals("cat3")) {
						inCat3 = false;
					}

					if (inItem && startTag.equals("contentid")) {
						inContentid = false;
					}

					if (inItem && startTag.equals("contenttypeid")) {
						inContenttypeid = false;
					}

					if (inItem && startTag.equals("createdtime")) {
						inCreatedtime = false;
					}

					if (inItem && startTag.equals("firstimage")) {
						inFirstimage = false;
					}

					if (inItem && startTag.equals("firstimage2")) {
						inFirstimage2 = false;
					}

					if (inItem && startTag.equals("modifiedtime")) {
						inModifiedtime = false;
					}

					if (inItem && startTag.equals("readcount")) {
						inReadcount = false;
					}

					if (inItem && startTag.equals("sigungucode")) {
						inSigungucode = false;
					}

					if (inItem && startTag.equals("title")) {
						inTitle = false;
					}

					if (inItem && startTag.equals("mapx")) {
						inMapx = false;
					}


					if (inItem && startTag.equals("mapy")) {
						inMapy = false;
					}

					if (inItem && startTag.equals("mlevel")) {
						inMlevel = false;
					}

					if (inItem && startTag.equals("booktour")) {
						inBooktour = false;
					}

					if (inItem && startTag.equals("tel")) {
						inTel = false;
					}

					if (inItem && startTag.equals("eventstartdate")) {
						inEventstartdate = false;
					}

					if (inItem && startTag.equals("eventenddate")) {
						inEventenddate = false;
					}



				} else if (eventType == XmlPullParser.TEXT) {

					// Text events check only the flags, not inItem; a flag can be up only between
					// a field's start and end tags inside an item, so text elsewhere, including
					// whitespace between tags, is dropped. A later matching text event overwrites
					// the value set by an earlier one.
					if (inResultCode) {
						thisTourFestivalItem.setResultCode(ps.getText());
					}

					if (inResultMsg) {
						thisTourFestivalItem.setResultMsg(ps.getText());
					}

					if (inNumOfRows) {
						thisTourFestivalItem.setNumOfRows(ps.getText());
					}

					if (inPageNo) {
						thisTourFestivalItem.setPageNo(ps.getText());
					}

					if (inTotalCount) {
						thisTourFestivalItem.setTotalCount(ps.getText());
					}

					if (inAddr1) {
						thisTourFestivalItem.setAddr1(ps.getText());
					}

					if (inAddr2) {
						thisTourFestivalItem.setAddr2(ps.getText());
					}

					if (inAreacode) {
						thisTourFestivalItem.setAreaCode(ps.getText());
					}

					if (inCat1) {
						thisTourFestivalItem.setCat1(ps.getText());
					}

					if (inCat2) {
						thisTourFestivalItem.setCat2(ps.getText());
					}

					if (inCat3) {
						thisTourFestivalItem.setCat3(ps.getText());
					}

					if (inContentid) {
						thisTourFestivalItem.setContentId(ps.getText());
					}

					if (inContenttypeid) {
						thisTourFestivalItem.setContentTypeId(ps.getText());
					}

					if (inCreatedtime) {
						thisTourFestivalItem.setCreatedTime(ps.getText());
					}

					if (inFirstimage) {
						thisTourFestivalItem.setFirstImage(ps.getText());
					}

					if (inFirstimage2) {
						thisTourFestivalItem.setFirstImage2(ps.getText());
					}

					if (inModifiedtime) {
						thisTourFestivalItem.setModifiedTime(ps.getText());
					}

					if (inReadcount) {
						thisTourFestivalItem.setReadCount(ps.getText());
					}

					if (inSigungucode) {
						thisTourFestivalItem.setSigunguCode(ps.getText());
					}

					if (inTitle) {
						thisTourFestivalItem.setTitle(ps.getText());
					}

					if (inMapx) {
						thisTourFestivalItem.setMapx(ps.getText());
					}

					if (inMapy) {
						thisTourFestivalItem.setMapy(ps.getText());
					}

					if (inMlevel) {
						thisTourFestivalItem.setmLevel(ps.getText());
					}

					if (inBooktour) {
						thisTourFestivalItem.setBookTour(ps.getText());
					}


					if (inTel) {
						thisTourFestivalItem.setTel(ps.getText());
					}

					if (inEventstartdate) {
						thisTourFestivalItem.setEventStartDate(ps.getText());
					}

					if (inEventenddate) {
						thisTourFestivalItem.setEventEndDate(ps.getText());
					}

				}

				// Any exception from next() or a setter leaves the loop at once, keeping the items
				// already added.
				eventType = ps.next();
			}

		} catch (Exception e) {
			// Parse errors are only logged; the list built up to that point is still delivered
			// below.
			AppLog.writeError("XML", "getFestivalList error :" + e);
		}

		// The stream is closed before the callback, and any error from closing it is ignored.
		try {
			if (is != null)
				is.close();
		} catch (Exception e) {
		}

		// The callback runs whether parsing fully succeeded, partly succeeded or failed, so the
		// receiver can get an empty or partial list.
		menuList.callbackList(tourFestivalList);

	}



	/**
	 * Uses the same flag-driven pull parsing as getFestivalList but builds TourRegionItem objects
	 * from a smaller set of tags. It has no flags for resultCode, numOfRows or the date fields, so
	 * those tags are skipped even inside an item.
	 */
	public void getCategoryList() {

		boolean inItem = false;
		boolean inAddr1 = false;
		boolean inAreaCode = false;
		boolean inCat1 = false;
		boolean inCat2 = false;
		boolean inCat3 = false;
		boolean inContentId = false;
		boolean inContentTypeId = false;
		boolean inFirstImage = false;
		boolean inFirstImage2 = false;
		boolean inMapX = false;
		boolean inMapY = false;
		boolean inSigunguCode = false;
		boolean inTel = false;
		boolean inTitle = false;

		// Placeholder only; each <item> start replaces it, and it reaches the list only after such
		// a start.
		TourRegionItem thisTourRegionItem = new TourRegionItem();
		ArrayList<TourRegionItem> tourRegionList = new ArrayList<TourRegionItem>();

		File xmlFileDir = new File(AppConfig.SAVE_DIR);
		File xmlFile = new File(xmlFileDir, this.saveFile);

		InputStream is = null;

		AppLog.writeLog("XML", "inputstream->"+xmlFile.getAbsolutePath());

		// Same order as in getFestivalList: saved file first, then contentUrl; is stays null if
		// both fail.
		try {
			is = new FileInputStream(xmlFile);

		} catch (Exception e) {
			AppLog.writeLog("XML", " e - getCategoryList:" + e);
			try {
				is = new URL(contentUrl).openStream();
			} catch (Exception e2) {
				AppLog.writeLog("XML", " getCategoryList error :" + e2);
			}
		}

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser ps = factory.newPullParser();

			ps.setInput(is, "UTF-8");
			int eventType = ps.getEventType();
			String startTag;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				startTag = ps.getName();
				AppLog.writeLog("xml", " in  while :" + ps.getName());
				AppLog.writeLog("xml", " while -ps.getName()" + ps.getName());
				AppLog.writeLog("xml", " while -ps.getText()" + ps.getText());

				// Text events have no name, so this mapping keeps the equals checks below from
				// running on null.
				if (startTag == null)
					startTag = "";
				if (eventType == XmlPullParser.START_TAG) {

					// item 시작 부분
					if (startTag.equals("item")) {
						// Starting a new object here is what separates one region entry from the
						// next.
						inItem = true;
						thisTourRegionItem = new TourRegionItem();

					}

					// Field flags are raised only while inside an item, matching the rule in
					// getFestivalList.
					if (inItem && startTag.equals("addr1")) {
						inAddr1 = true;
					}

					if (inItem && startTag.equals("areacode")) {
						inAreaCode = true;
					}

					if (inItem && startTag.equals("cat1")) {
						inCat1 = true;
					}

					if (inItem && startTag.equals("cat2")) {
						inCat2 = true;
					}

					if (inItem && startTag.equals("cat3")) {
						inCat3 = true;
					}

					if (inItem && startTag.equals("contentid")) {
						inContentId = true;
					}

					if (inItem && startTag.equals("contenttypeid")) {
						inContentTypeId = true;
					}

					if (inItem && startTag.equals("firstimage")) {
						inFirstImage = true;
					}

					if (inItem && startTag.equals("firstimage2")) {
						inFirstImage2 = true;
					}


					if (inItem && startTag.equals("mapx")) {
						inMapX = true;
					}


					if (inItem && startTag.equals("mapy")) {
						inMapY = true;
					}


					if (inItem && startTag.equals("sigungucode")) {
						inSigunguCode = true;
					}

					if (inItem && startTag.equals("tel")) {
						inTel = true;
					}

					if (inItem && startTag.equals("title")) {
						inTitle = true;
					}



				} else if (eventType == XmlPullParser.END_TAG) {
					// The finished region item is appended at </item>; a document with no <item>
					// elements yields an empty list.
					if (startTag.equals("item")) {
						inItem = false;
						tourRegionList.add(thisTourRegionItem);

					}

					// Each flag is lowered at its own end tag so that whitespace text after the
					// tag is not written into the field.
					if (inItem && startTag.equals("addr1")) {
						inAddr1 = false;
					}

					if (inItem && startTag.equals("areacode")) {
						inAreaCode = false;
					}

					if (inItem && startTag.equals("cat1")) {
						inCat1 = false;
					}

					if (inItem && startTag.equals("cat2")) {
						inCat2 = false;
					}

					if (inItem && startTag.equals("cat3")) {
						inCat3 = false;
					}

					if (inItem && startTag.equals("contentid")) {
						inContentId = false;
					}

					if (inItem && startTag.equals("contenttypeid")) {
						inContentTypeId = false;
					}

					if (inItem && startTag.equals("firstimage")) {
						inFirstImage = false;
					}

					if (inItem && startTag.equals("firstimage2")) {
						inFirstImage2 = false;
					}

					if (inItem && startTag.equals("mapx")) {
						inMapX = false;
					}


					if (inItem && startTag.equals("mapy")) {
						inMapY = false;
					}


					if (inItem && startTag.equals("sigungucode")) {
						inSigunguCode = false;
					}

					if (inItem && startTag.equals("tel")) {
						inTel = false;
					}

					if (inItem && startTag.equals("title")) {
						inTitle = false;
					}



				} else if (eventType == XmlPullParser.TEXT) {

					// As in getFestivalList, a raised flag routes the text to one setter, and a
					// repeated element overwrites the earlier value.
					if (inAddr1) {
						thisTourRegionItem.setAddr1(ps.getText());
					}

					if (inAreaCode) {
						thisTourRegionItem.setAreaCode(ps.getText());
					}

					if (inCat1) {
						thisTourRegionItem.setCat1(ps.getText());
					}

					if (inCat2) {
						thisTourRegionItem.setCat2(ps.getText());
					}

					if (inCat3) {
						thisTourRegionItem.setCat3(ps.getText());
					}

					if (inContentId) {
						thisTourRegionItem.setContentId(ps.getText());
					}

					if (inContentTypeId) {
						thisTourRegionItem.setContentTypeId(ps.getText());
					}

					if (inFirstImage) {
						thisTourRegionItem.setFirstImage(ps.getText());
					}

					// firstimage2 text goes to setSecondImage and sigungucode text to
					// setSigunCode, so these setter names differ from the tag names.
					if (inFirstImage2) {
						thisTourRegionItem.setSecondImage(ps.getText());
					}

					if (inMapX) {
						thisTourRegionItem.setMapX(ps.getText());
					}

					if (inMapY) {
						thisTourRegionItem.setMapY(ps.getText());
					}

					if (inSigunguCode) {
						thisTourRegionItem.setSigunCode(ps.getText());
					}

					if (inTel) {
						thisTourRegionItem.setTel(ps.getText());
					}

					if (inTitle) {
						thisTourRegionItem.setTitle(ps.getText());
					}
				}

				// Advancing happens after handling, so the event at the starting position is also
				// examined on the first pass.
				eventType = ps.next();
			}

		} catch (Exception e) {
			// Errors are only logged; the list holds every item closed before the failure.
			AppLog.writeError("XML", "getCategoryList error :" + e);
		}

		// Closing comes before the callback, and close failures are swallowed.
		try {
			if (is != null)
				is.close();
		} catch (Exception e) {
		}

		// Delivered in every case, so a failed read reaches the receiver as an empty list rather
		// than as an exception.
		menuList.callbackList(tourRegionList);

		// This line is logged only after callbackList returns.
		Log.i("XML", "in getCategoryList=");
	}



}
