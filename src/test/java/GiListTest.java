/*
 * Runs GI-list searches against EntrezStandIn, which serves record files from stubs/records and is
 * reached through the JVM's HTTP proxy properties, set once before any test. Each test builds a
 * one-fragment dialog around a list file with giSearch, then checks either the hit labels appended
 * to the main window or, for a GI with no record, the search's error flag and an unchanged window.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 11: GenBank records fetched by GI from the NCBI stand-in, reached through the proxy setting. */
public class GiListTest
{
	@BeforeClass
	public static void startStandIn() throws Exception
	{
		int port;
		// Port 0 makes the OS pick a free port; the socket is closed at once so the server can
		// bind the same number.
		try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
		EntrezStandIn.main(new String[] { "stubs/records", "" + port });
		// With these proxy properties, the program's HTTP requests go to the local server whatever
		// host they name.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + port);
	}

	final WindowDriver w = new WindowDriver();

	Query_Input_Dialog giSearch(File list)
	{
		Query_Input_Dialog d = w.newSearch("1");
		WindowDriver.choose(d, "Pull Files from NCBI", list);
		WindowDriver.fragment(d, 1, JobsTest.FRAGMENT, 0, 0, 0, null);
		return d;
	}

	@Test
	public void job11HitsAreLabelledWithTheTitle()
	{
		String out = w.search(giSearch(WindowDriver.resource("gi-list.txt")));
		assertEquals(JobsTest.HITS.replace("test1.gb", "Test record one"), out);
	}

	static File list(String text) throws Exception
	{
		File list = File.createTempFile("gilist", ".txt");
		list.deleteOnExit();
		Files.writeString(list.toPath(), text);
		return list;
	}

	@Test
	public void job11UntitledGiIsLabelledWithItsNumberAndLinesWithoutAGiAreSkipped() throws Exception
	{
		String out = w.search(giSearch(list("GI numbers\n12345\n\n")));
		assertEquals(JobsTest.HITS.replace("test1.gb", "12345"), out);
	}

	@Test
	public void job11MissingRecordIsAnErrorAndAppendsNothing() throws Exception
	{
		// The server answers 404 because there is no record file for 999.
		JDSASearch search = w.start(giSearch(list("999\n")));
		assertTrue(search.haderrors);
		WindowDriver.close(search);
		w.waitMenuDone();
		assertEquals("", w.text());
	}
}
