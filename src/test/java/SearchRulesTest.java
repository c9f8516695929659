/*
 * Tests JDSASearch.run_the_comparision directly on short strings, and GeneParse on small feature
 * tables written with $ as the line separator, without opening any window.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The rules under the jobs: fragment comparison and the placing of hits among the features. */
public class SearchRulesTest
{
	@Test
	public void comparisonFindsTheLeftmostMatchWithinTheMismatchAllowance()
	{
		// The second GAATTC, at index 10, is ignored because the first match found is returned.
		assertEquals(2, JDSASearch.run_the_comparision("ttgaattcaagaattc", "GAATTC", 0));
		// gattcc differs from GAATTC at indexes 2 and 4, so it matches with an allowance of 2 and
		// fails with 1.
		assertEquals(0, JDSASearch.run_the_comparision("gattcc", "GAATTC", 2));
		assertEquals(-1, JDSASearch.run_the_comparision("gattcc", "GAATTC", 1));
		// At index 0, c is not R (A or G); at index 1, g a c matches R A C.
		assertEquals(1, JDSASearch.run_the_comparision("cgac", "RAC", 0));
		// Text shorter than the fragment never matches, however many mismatches are allowed.
		assertEquals(-1, JDSASearch.run_the_comparision("gaat", "GAATTC", 3));
	}

	@Test
	public void hitsBeforeInAndAfterAPlainCdsArePlaced()
	{
		StringBuffer header = new StringBuffer("     gene            100..250$                     /gene=\"alpha\"$     CDS             100..250$");
		// The hits sit before, inside and after alpha; only the hit at 120 is on the complement
		// strand.
		GeneParse parse = new GeneParse(header, 3, new int[] { 50, 120, 300 }, new boolean[] { false, true, false }, "");
		// 50 bp from the start of the file to the hit, and 100 − 50 = 50 bp from the hit to alpha.
		assertEquals("Extragenic: Previous gene:Start of File.<-- {50 bp} SEQUENCE FOUND {50bp} --> alpha", parse.parsingresults[0]);
		assertEquals("In ORF: alpha; Start of exon <-- {20 bp} SEQUENCE FOUND complement strand {130bp} --> end of exon", parse.parsingresults[1]);
		// 300 − 250 = 50 bp after alpha; 4999700 is 5000000 − 300.
		assertEquals("Extragenic: Previous gene:alpha<-- {50 bp} SEQUENCE FOUND {4999700bp} --> End of file.", parse.parsingresults[2]);
		// Positions of one or two digits are read on their own.
		parse = new GeneParse(new StringBuffer("     CDS             1..90$"), 1, new int[] { 50 }, new boolean[] { false }, "");
		// 50 − 1 = 49 and 90 − 50 = 40; with no gene entry, the ORF name falls back to "Start of
		// File.".
		assertEquals("In ORF: Start of File.; Start of exon <-- {49 bp} SEQUENCE FOUND {40bp} --> end of exon", parse.parsingresults[0]);
	}
}
