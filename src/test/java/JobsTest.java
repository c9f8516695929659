/*
 * Drives each job of the program through its real windows, using a fresh WindowDriver and main
 * window per test, and compares the text each search appends to the main window. Most searches go
 * through searchTest1, which selects test1.gb, sets the parse box and both filter combo boxes,
 * types one fragment and runs the search. Several tests check exact strings built from HITS, the
 * four hits of FRAGMENT in test1.gb, while positions reduces a result to its positions so the
 * filter tests can compare hit sets.
 */
import static org.junit.Assert.*;

import java.awt.Frame;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Test;

/** One test for each job of the program, run through its windows as a user runs it. */
public class JobsTest
{
	/**
	 * Twelve bases that occur four times in test1.gb with no mismatch.
	 */
	static final String FRAGMENT = "GAATTCAAGGCC";
	/**
	 * Each hit is a blank line, then its number, the matched bases in lower case, the file name
	 * and the position in braces; [C] marks the hit at 313 as found on the complement strand.
	 */
	static final String HITS = "\n1. gaattcaaggcc test1.gb {121}:\n"
		+ "\n2. gaattcaaggcc test1.gb {161}:\n"
		+ "\n3. gaattcaaggcc test1.gb {313}:[C]\n"
		+ "\n4. gaattcaaggcc test1.gb {451}:\n";

	final WindowDriver w = new WindowDriver();

	/** A search of test1.gb with one fragment, the parse box and both filters set. */
	String searchTest1(String fragment, Object mismatch, boolean parse, int strand, int parsefilter)
	{
		// Answering "1" to the count prompt gives a dialog with one fragment panel.
		Query_Input_Dialog d = w.newSearch("1");
		WindowDriver.choose(d, "Local File or Files", WindowDriver.resource("test1.gb"));
		// The check box and both combo boxes are set on the event thread, before the fragment is
		// typed.
		WindowDriver.run(() -> {
			d.should_results_be_parsed.setSelected(parse);
			d.strandfilter.setSelectedIndex(strand);
			d.parsefilter.setSelectedIndex(parsefilter);
		});
		WindowDriver.fragment(d, 1, fragment, mismatch, 0, 0, null);
		return w.search(d);
	}

	@Test
	public void job1StartOpensTheMainWindow()
	{
		JDSA_TopLevel_Framework.main(new String[0]);
		// main has opened a second frame, so the search skips the driver's own window w.main.
		Frame main = WindowDriver.find(JDSA_TopLevel_Framework.class, f -> f != w.main);
		assertTrue(main.getTitle(), main.getTitle().startsWith("JDSA (Java Degenerate Search Algorthm) v.1 "));
		WindowDriver.run(main::dispose);
	}

	@Test
	public void job2CountPromptOffersZeroToTenAndZeroOrCancelEnds()
	{
		w.clickNewSearch();
		JOptionPane pane = WindowDriver.find(JOptionPane.class, p -> true);
		// The count prompt is a JOptionPane holding a combo box of the counts "0" to "10", 11
		// items in all.
		JComboBox<?> box = WindowDriver.search(pane, JComboBox.class, b -> true);
		assertEquals(11, box.getItemCount());
		assertEquals("0", box.getItemAt(0));
		assertEquals("10", box.getItemAt(10));
		WindowDriver.answer("0");
		// A second New Search is cancelled, and it must end without a dialog, just as the answer 0
		// did.
		assertNull(w.newSearch(null));
		assertEquals("", w.text());
	}

	@Test
	public void job3ProceedIsEnabledOnlyForValidInput()
	{
		Query_Input_Dialog d = w.newSearch("2");
		WindowDriver.fragment(d, 1, "ACGT", 0, 0, 0, null);
		// Panel 2 gets a distance range of 0 to 5 from the fragment before it.
		WindowDriver.fragment(d, 2, "RYKMSWBDHVN", 3, 0, 5, null);
		assertFalse("no file chosen yet", WindowDriver.proceedEnabled(d));
		WindowDriver.choose(d, "Local File or Files", WindowDriver.resource("test1.gb"));
		// Panel 2 is typed again once a file has been chosen, and Proceed is read only after that.
		WindowDriver.fragment(d, 2, "RYKMSWBDHVN", 3, 0, 5, null);
		assertTrue(WindowDriver.proceedEnabled(d));
		WindowDriver.fragment(d, 2, "", 0, 0, 5, null);
		assertFalse("empty fragment", WindowDriver.proceedEnabled(d));
		WindowDriver.fragment(d, 2, "GXT", 0, 0, 5, null);
		assertFalse("X is no IUPAC letter", WindowDriver.proceedEnabled(d));
		WindowDriver.fragment(d, 2, "GAT", 0, -1, 5, null);
		assertFalse("negative distance", WindowDriver.proceedEnabled(d));
		WindowDriver.fragment(d, 2, "GAT", 0, 0, 5, null);
		// A mismatch count of 4 equals the length of ACGT and is rejected, while 3 is accepted.
		WindowDriver.fragment(d, 1, "ACGT", 4, 0, 0, null);
		assertFalse("mismatch of 4 for ACGT", WindowDriver.proceedEnabled(d));
		WindowDriver.fragment(d, 1, "ACGT", -1, 0, 0, null);
		assertFalse("negative mismatch", WindowDriver.proceedEnabled(d));
		WindowDriver.fragment(d, 1, "ACGT", 3, 0, 0, null);
		assertTrue(WindowDriver.proceedEnabled(d));
		WindowDriver.run(d::dispose);
	}

	@Test
	public void job4NucleotideChartListsTheFifteenLetters()
	{
		Query_Input_Dialog d = w.newSearch("1");
		WindowDriver.run(() -> WindowDriver.button(d, "Nucleotide Chart").doClick());
		JDialog chart = WindowDriver.find(JDialog.class, c -> "Nucleotide Conversions".equals(c.getTitle()));
		int labels = WindowDriver.onEdt(() -> {
			int n = 0;
			// The labels are counted in the first component of the chart's content pane.
			for (java.awt.Component c : ((java.awt.Container) chart.getContentPane().getComponent(0)).getComponents()) {
				if (c instanceof JLabel) n++;
			}
			return n;
		});
		// There are fifteen IUPAC letters: A, C, G, T and the eleven degenerate codes.
		assertEquals(15, labels);
		WindowDriver.run(() -> { chart.dispose(); d.dispose(); });
	}

	@Test
	public void job5CancelOrClosingTheDialogSearchesNothing()
	{
		Query_Input_Dialog d = w.newSearch("1");
		WindowDriver.choose(d, "Local File or Files", WindowDriver.resource("test1.gb"));
		WindowDriver.fragment(d, 1, FRAGMENT, 0, 0, 0, null);
		WindowDriver.run(() -> WindowDriver.button(d, "Cancel").doClick());
		w.waitMenuDone();
		// The second dialog is closed with a window-closing event rather than with Cancel.
		Query_Input_Dialog closed = w.newSearch("1");
		WindowDriver.fragment(closed, 1, FRAGMENT, 0, 0, 0, null);
		WindowDriver.close(closed);
		w.waitMenuDone();
		assertEquals("", w.text());
	}

	@Test
	public void job6ChosenLocalFilesAreAllSearched()
	{
		Query_Input_Dialog d = w.newSearch("1");
		WindowDriver.choose(d, "Local File or Files", WindowDriver.resource("test1.gb"), WindowDriver.resource("two.fa"));
		assertEquals("You have chosen to search 2 files", d.pathlabel.getText());
		WindowDriver.fragment(d, 1, FRAGMENT, 0, 0, 0, null);
		String out = w.search(d);
		assertTrue(out, out.startsWith(HITS));
		// Numbering runs on across files: test1.gb gives hits 1 to 4, and two.fa gives 5 (rec1)
		// and 6 (rec2, on the complement strand).
		assertTrue(out, out.contains("\n6. gaattcaaggcc (>rec2 second) [C]"));
	}

	@Test
	public void job7GenBankHitsAtTheFilesOwnPositions()
	{
		// Index 0 of each filter keeps every hit.
		assertEquals(HITS, searchTest1(FRAGMENT, 0, false, 0, 0));
	}

	@Test
	public void job8DegenerateLettersAndMismatchesFindTheSameSites()
	{
		// N matches any base and S matches C or G, so this fragment matches gaattcaaggcc exactly.
		assertEquals(HITS, searchTest1("GANTTCAAGGCS", 0, false, 0, 0));
		// The last base, A against c, is the single allowed mismatch.
		assertEquals(HITS, searchTest1("GAATTCAAGGCA", 1, false, 0, 0));
		// The fields are read as trimmed, as they are checked.
		assertEquals(HITS, searchTest1(" GAATTCAAGGCA ", " 1 ", false, 0, 0));
	}

	@Test
	public void job9FastaRecordsAreSearchedOnBothStrands()
	{
		Query_Input_Dialog d = w.newSearch("1");
		WindowDriver.choose(d, "Local File or Files", WindowDriver.resource("two.fa"));
		WindowDriver.fragment(d, 1, FRAGMENT, 0, 0, 0, null);
		// A FASTA hit is labelled with its record's header line in parentheses instead of a file
		// name.
		assertEquals("\n1. GAATTCAAGGCC (>rec1 first record) \n\n2. gaattcaaggcc (>rec2 second) [C]\n", w.search(d));
	}

	/** The chain GAATTC, GGCC 2..4 after it, then a third fragment placed from the reference fragment ref. */
	String chain(String third, int min, int max, int ref)
	{
		// The count "3" opens three panels; the third is placed min..max bases after the fragment
		// chosen as ref.
		Query_Input_Dialog d = w.newSearch("3");
		WindowDriver.choose(d, "Local File or Files", WindowDriver.resource("test1.gb"));
		WindowDriver.fragment(d, 1, "GAATTC", 0, 0, 0, null);
		// GGCC lies 2 bases after GAATTC in gaattc aa ggcc, which is inside the range 2..4.
		WindowDriver.fragment(d, 2, "GGCC", 0, 2, 4, null);
		WindowDriver.fragment(d, 3, third, 0, min, max, ref);
		return w.search(d);
	}

	@Test
	public void job10FragmentChainIsPlacedFromTheMatchedReference()
	{
		// With ref 2 and distance 0, tac must follow ggcc directly.
		assertEquals("\n1. gaattcaaggcctac test1.gb {121}:\n", chain("TAC", 0, 0, 2));
		// With ref 1, tac starts 6 bases after the end of gaattc, past "aaggcc", so it is the same
		// site.
		assertEquals("\n1. gaattcaaggcctac test1.gb {121}:\n", chain("TAC", 6, 6, 1));
		// The same chain on the complement strand: gaattcaaggcc, then agt reading down from base 312.
		assertEquals("\n1. gaattcaaggccagt test1.gb {313}:[C]\n", chain("AGT", 0, 0, 2));
	}

	@Test
	public void job12ParsedHitsAreAnnotatedFromTheFeatures()
	{
		String out = searchTest1(FRAGMENT, 0, true, 0, 0);
		// Each annotation gives the distances to the edges of the hit's exon, intron or
		// neighbouring genes.
		assertTrue(out, out.contains("{121}:In ORF: alpha; Start of exon <-- {21 bp} SEQUENCE FOUND {19bp} --> end of exon\n"));
		assertTrue(out, out.contains("{161}:In Intron of gene: alpha; Previous exon <-- {21 bp} SEQUENCE FOUND {39bp} --> next exon\n"));
		assertTrue(out, out.contains("{313}:Extragenic: Previous gene:alpha<-- {63 bp} SEQUENCE FOUND complement strand {87bp} --> beta [C]\n"));
		assertTrue(out, out.contains("{451}:In ORF: beta [C]; Start of exon <-- {51 bp} SEQUENCE FOUND {49bp} --> end of exon\n"));
	}

	/** The positions of the listed hits, in order, after checking that they are numbered from 1. */
	static String positions(String out)
	{
		StringBuilder found = new StringBuilder();
		int n = 0;
		// Hits are separated by blank lines, which the loop skips before it checks the number.
		for (String line : out.split("\n")) {
			if (line.isEmpty()) continue;
			n++;
			assertTrue(out, line.startsWith(n + ". "));
			// From "1. gaattcaaggcc test1.gb {121}:", this takes the text between the braces,
			// "121".
			found.append(line, line.indexOf('{') + 1, line.indexOf('}')).append(' ');
		}
		return found.toString().trim();
	}

	@Test
	public void job13StrandFilterKeepsOneStrand()
	{
		// Strand index 1 keeps the forward hits and index 2 keeps the complement hit at 313, with
		// or without parsing.
		assertEquals("121 161 451", positions(searchTest1(FRAGMENT, 0, false, 1, 0)));
		assertEquals("313", positions(searchTest1(FRAGMENT, 0, false, 2, 0)));
		assertEquals("121 161 451", positions(searchTest1(FRAGMENT, 0, true, 1, 0)));
		assertEquals("313", positions(searchTest1(FRAGMENT, 0, true, 2, 0)));
	}

	@Test
	public void job14ParseFilterKeepsTheMatchingAnnotations()
	{
		// By their annotations, index 1 keeps the extragenic hit, 2 the hits in ORFs, 3 the intron
		// hit, and 4 the intron and extragenic hits.
		assertEquals("313", positions(searchTest1(FRAGMENT, 0, true, 0, 1)));
		assertEquals("121 451", positions(searchTest1(FRAGMENT, 0, true, 0, 2)));
		assertEquals("161", positions(searchTest1(FRAGMENT, 0, true, 0, 3)));
		assertEquals("161 313", positions(searchTest1(FRAGMENT, 0, true, 0, 4)));
	}

	@Test
	public void job15AnotherSearchKeepsTheFilesAndNumbersAnew()
	{
		assertEquals(HITS, searchTest1(FRAGMENT, 0, false, 0, 0));
		Query_Input_Dialog d = w.newSearch("1");
		// The new dialog still shows the file chosen for the previous search.
		assertEquals("You have chosen to search 1 files, in directory: " + WindowDriver.resource("test1.gb").getPath(), d.pathlabel.getText());
		WindowDriver.fragment(d, 1, FRAGMENT, 0, 0, 0, null);
		assertEquals(HITS, w.search(d));
		// The main window keeps both outputs, and each one is numbered from 1.
		assertEquals(HITS + HITS, w.text());
	}

	@Test
	public void job16AbsentFragmentGivesNoResults()
	{
		assertEquals("\nNo results.\n", searchTest1("CCCCCCCCCCCC", 0, false, 0, 0));
	}
}
