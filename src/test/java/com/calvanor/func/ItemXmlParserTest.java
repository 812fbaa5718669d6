/*
 * Drives ItemXmlParser directly on files written into AppConfig.SAVE_DIR, catching each delivered
 * list through the menuList callback. The cases cover which tags count as item fields, how
 * festival dates are shown, when the saved file wins over the URL, and that DownloadFile keeps the
 * saved file when the download fails.
 */
package com.calvanor.func;

import static org.junit.Assert.assertEquals;

import com.calvanor.AppTest;
import com.calvanor.conf.AppConfig;
import com.calvanor.data.TourFestivalItem;
import com.calvanor.data.TourRegionItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/** How the lists are read: ItemXmlParser, the festival dates, and DownloadFile's saved file. */
public class ItemXmlParserTest extends AppTest {

	/**
	 * One-slot holder that the callback overwrites, so each assertion sees the last list
	 * delivered.
	 */
	private final ArrayList<?>[] delivered = new ArrayList<?>[1];
	private final ItemXmlParser parser = new ItemXmlParser();

	@Before
	public void setUp() {
		new File(AppConfig.SAVE_DIR).mkdirs();
		parser.menuList = list -> delivered[0] = list;
	}

	/**
	 * The title in the header and the stray title between items must not become fields; the
	 * unfinished last item is dropped, and &amp; arrives decoded as &.
	 */
	@Test
	public void fieldsAreReadOnlyInsideItemsAndACutOffItemIsDropped() throws Exception {
		parser.saveFile = save("cut.xml", "<response><header><title>Header</title></header><body><items>"
				+ "<item><title>Wonju &amp; Chiak</title><addr1>Wonju</addr1><tel>033</tel></item>"
				+ "<title>Stray</title>"
				+ "<item><title>Cut off</title><addr1>Nowhere");
		parser.getCategoryList();

		assertEquals(1, delivered[0].size());
		TourRegionItem item = (TourRegionItem) delivered[0].get(0);
		assertEquals("Wonju & Chiak", item.getTitle());
		assertEquals("Wonju", item.getAddr1());
		assertEquals("033", item.getTel());
	}

	/**
	 * The eventstartdate after the closing item tag must not overwrite the item's own start date.
	 */
	@Test
	public void festivalDatesShowAsYearMonthDayOtherValuesAsGivenAndStrayOnesAreIgnored() throws Exception {
		parser.saveFile = save("dates.xml", "<response><body><items><item><title>Carnival</title>"
				+ "<eventstartdate>20130903</eventstartdate><eventenddate>September</eventenddate></item>"
				+ "<eventstartdate>20000101</eventstartdate></items></body></response>");
		parser.getFestivalList();

		TourFestivalItem item = (TourFestivalItem) delivered[0].get(0);
		assertEquals("Carnival", item.getTitle());
		assertEquals("2013.09.03", item.getEventStartDate2());
		assertEquals("September", item.getEventEndDate2());
	}

	/**
	 * contentUrl points at a temporary file, so the second read can only have come from the URL
	 * once no saved file exists.
	 */
	@Test
	public void theSavedFileIsReadWhenThereAndTheUrlWhenNot() throws Exception {
		File elsewhere = File.createTempFile("list", ".xml");
		elsewhere.deleteOnExit();
		Files.write(elsewhere.toPath(), item("From the URL").getBytes(StandardCharsets.UTF_8));
		parser.contentUrl = elsewhere.toURI().toString();

		parser.saveFile = save("saved.xml", item("Saved"));
		parser.getCategoryList();
		assertEquals("Saved", ((TourRegionItem) delivered[0].get(0)).getTitle());

		parser.saveFile = "not-saved.xml";
		parser.getCategoryList();
		assertEquals("From the URL", ((TourRegionItem) delivered[0].get(0)).getTitle());
	}

	@Test
	public void aFailedDownloadKeepsTheSavedFileAndItIsRead() throws Exception {
		String saveFile = save("kept.xml", item("Kept"));
		// The path does not exist on the test server, so the download fails, DownloadFile deletes
		// only its .part file, and its onPostExecute still calls getCategoryList, because the name
		// is not the festival file.
		ItemXmlParser.checkTourCategory(null, list -> delivered[0] = list, SERVER.url() + "/no/such/list", saveFile);

		// waitFor runs the main looper, which is where onPostExecute delivers the list.
		waitFor(() -> delivered[0] != null);
		assertEquals("Kept", ((TourRegionItem) delivered[0].get(0)).getTitle());
	}

	private static String item(String title) {
		return "<response><body><items><item><title>" + title + "</title></item></items></body></response>";
	}

	/**
	 * Returns the bare name because parser.saveFile is resolved inside AppConfig.SAVE_DIR.
	 */
	private static String save(String name, String xml) throws Exception {
		Files.write(new File(AppConfig.SAVE_DIR, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return name;
	}
}
