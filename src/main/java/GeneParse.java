//==============
// This class gets called only if the JDSA Search returned some hits. Given an array of the hit locations [int[] hits] and the number of hits that were returned [int numofhits] as parameters, this parser parses back up the DNA strand to figure out, for each hit, what gene it occured in, whether it lies in an ORF, an intron or between genes, and whether it is on the complement strand.
//==============
class GeneParse
{
	public int numofhits = 0;
	public int[] hits;
	String oldcomplement = "";
	String oldoperator = ")";
	char[] parsechars;
		int charnum = 0;
		int lengthofparsechars = 0;
		int currentlyonpositive = 0;
			String nowchecking = "";
			String operator = ")";
			public String genename;
			public String oldgenename;
	public String[] parsingresults;
		int oldnumber = 0;
		int iterations = 1;
		int currentnumber;
		char[] checking;
		String buildingnum;
		String buildingtemp = "";
		boolean[] hitcomplement;
		boolean dummy = true;
	String leader;
	public int locationnumber = 0; // The number coming in from the parser.
	/**
	 * All parsing happens in the constructor, and parsingresults holds one line per hit, at the
	 * same index as in hits. Hits are taken front to back through currentlyonpositive, so they are
	 * expected in ascending position order.
	 */
	public GeneParse(StringBuffer tempstringbuffer, int Numofhits, int[] hits1 /* hits */, boolean[] hitcomplement1, String leader) // tempstringbuffer = the whole file to search.
	{
		genename = "Start of File.";
		oldgenename = "Start of File.";
		numofhits = Numofhits;
		parsingresults = new String[numofhits];
		hits = hits1;
		hitcomplement = hitcomplement1;
		this.leader = leader;
		parsechars = tempstringbuffer.toString().toCharArray(); // tempstringbuffer is a reference to an already created stringbuffer somewhere else in the main search window. This saves on having to pass a string into this class and just creating the array from there.
		lengthofparsechars = parsechars.length;
		nowchecking = "";
		while (charnum < parsechars.length) // Loop is length of file deep.
		{
			if (parsechars[charnum] != '$') {
				nowchecking = nowchecking + parsechars[charnum];
				charnum++;
			}
			// This is tested again after the append above, so a record is handled on the same pass
			// that reaches its '$'.
			if (parsechars[charnum] == '$') {
				charnum++;
				{ // Either complement strand or not.
					if (nowchecking != null && nowchecking.indexOf("gene=\"") >= 0) {
						{
							// The gene name only changes when the record names a different gene, so the
							// name is compared with its quotes. A name already tagged " [C]" has those
							// 4 characters stripped before comparing, so "abc [C]" is compared as "abc".
							if ((genename.indexOf("[C]") == -1 && nowchecking.indexOf("\"" + genename + "\"") == -1) || genename.indexOf("[C]") >= 0 && (nowchecking.indexOf("\"" + genename.substring(0,genename.length()-4) + "\"") == -1))
							{
								oldgenename = genename;
								genename = nowchecking.substring(nowchecking.indexOf("\"")+1, nowchecking.lastIndexOf("\"")); // Gets the name of the gene between quotes only.
							}
						}
						// This is called when a gene name exists.
					}
					else { // Looks for "CDS" location info.
						if (nowchecking.indexOf("CDS") > 0) {
							// " [C]" is added at most once, and never to the "Start of File."
							// placeholder.
							if (nowchecking.indexOf("complement") >= 0 && genename.indexOf("[C]") == -1 /* So double marks don't happen! */ && genename.indexOf("Start of File") == -1) /* This is for complement strands that do not have a "gene=" mark. */ {
								genename = genename + " [C]";
							}
							nowchecking = nowchecking.substring(nowchecking.indexOf("CDS"),nowchecking.length());
							if (nowchecking.length() > 5 && nowchecking.indexOf("CDS") == 0) {
								if (nowchecking.indexOf("(") > 0) {
									// The location runs past this record, so characters are read
									// until a ')' appears and then on to the next '$'.
									if (nowchecking.indexOf(")") == -1) {
										do {
											nowchecking = nowchecking + parsechars[charnum];
											charnum++;
										} while (nowchecking.indexOf(")") == -1);
										while (parsechars[charnum] != '$') {
											if (nowchecking == "") {
												System.out.println("Before: " + nowchecking);
												nowchecking = parsechars.toString();
												System.out.println("After: " + nowchecking);
											}
											else {
												nowchecking = nowchecking + parsechars[charnum];
											}
											charnum++;
										}
										charnum++;
									}
									else {
									}
								}
								else {
									// A location without parentheses gets a closing ')' so its
									// last number is followed by a non-digit and still gets
									// parsed.
									nowchecking += ")";
								}
								checking = nowchecking.toCharArray();
								buildingnum = "";
								buildingtemp = "";
								// Every run of digits is read as a position, and each one is
								// parsed when the next non-digit is reached.
								for (int x = 0; x < checking.length; x++) {
									if (Character.isDigit(checking[x])) {
										buildingtemp += checking[x];
									}
									else if (buildingtemp.length() > 0) {
										locationnumber = Integer.parseInt(buildingtemp);
										buildingtemp = "";
										for (int position = currentlyonpositive; position < numofhits; position++) {
											// A hit is placed when oldnumber < hit <= locationnumber. The
											// first hit beyond locationnumber ends the scan, and locationnumber becomes
											// the lower bound for the next number.
											if (locationnumber < hits[position] || hits[position] <= oldnumber) {
												oldnumber = locationnumber;
												break;
											}
											else { // Here we know that this number lies in between oldnumber and locationnumber.
												// operator still holds the separator read before locationnumber,
												// so it describes the span from oldnumber to locationnumber.
												// With "join(100..200,300..400)", a hit at 150 is
												// placed at 200 with ".." (ORF), and a hit at 250 is
												// placed at 300 with "," (intron).
												parsingresults[position] = functionparse(hits[position], locationnumber, oldnumber, genename, oldgenename, operator, hitcomplement[position]);
												currentlyonpositive++;
											}
										}
										if (x >= 1) { // index exception otherwise.
											if (Character.isDigit(checking[x-1]) && checking[x] == '.' && checking[x+1] == '.') {
												operator = "..";
											}
											if (Character.isDigit(checking[x-1]) && checking[x] == ',') {
												operator = ",";
											}
											if (Character.isDigit(checking[x-1]) && checking[x] == ')') {
												operator = ")";
											}
										}
									}
								}
							}
						}
					}		
				}
				// Stop scanning once every hit has a result.
				if (currentlyonpositive == numofhits) { break;
				}
				nowchecking = "";
			}
			// This is called whenever a breakpoint ($) is hit.
								// Loops over every character in the file. And compiles little one or two word strings out of them, and compares them for gene call outs. Also checks the correspondency to an ORF. Looks for key words like "complement", "gene=", compares.
			if (currentlyonpositive >= numofhits) { // No longer checking for genes if there are no more hits left to worry about.
				break;
			}
			if (charnum > parsechars.length) { // If the file ends before all hits are found.
				break;
			}
		}  // Finished every character.
		// Hits left unplaced lie after the last location number, so they are reported as
		// extragenic with "End of file." as the next gene.
		if (currentlyonpositive < numofhits) { for (int y = currentlyonpositive; y < numofhits; y++) { // If the loop ends before all hits are placed, this is the final call. Will locate between the last number found and the end of file.
			parsingresults[y] = functionparse(hits[y], 5000000 /* The GeneParse program does not have access to the length of the file (because it only takes in StringBuffers), so a large placeholder end position is used. */, locationnumber, "End of file.", genename, ")", hitcomplement[y]);
		}
		}
	}
			/**
			 * operator is compared by reference, so it must be one of the literals "..", "," or
			 * ")". Distances are hit minus previous number and next number minus hit, so a hit at
			 * 250 between 200 and 300 gives {50 bp} on each side.
			 */
			public static String functionparse(int hitposition, int nextgoing, int prevvalue, String g, String oldg, String operator, boolean complem) // Returns a string with about a sentence of info (number of positive nucleotides... ).
			// Function used by the Gene Parser to format the results when it finds a result for one of the hits.
			{
				String placetoreturn = "";
				if (operator == "..") // In the middle of an exon.
				{
					placetoreturn = "In ORF: " + g + "; Start of exon <-- {" + (hitposition - prevvalue) + " bp} SEQUENCE FOUND "; // prevvalue will be approx the last location of the last bracket right before it. No use in printing that out for the main application.
					if (complem) placetoreturn += "complement strand ";
					placetoreturn += "{" + (nextgoing - hitposition) + "bp} --> end of exon"; // Nextgoing is the number right after the end of it. I.e. if 39,42 was it, this will be the 42. Hitposition is the 39.
				}
				else if (operator == ",") // In intron.
				{
					placetoreturn = "In Intron of gene: " + g + "; Previous exon <-- {" + (hitposition - prevvalue) + " bp} SEQUENCE FOUND "; // prev will be approx the last location of the last bracket right before it. Won't be there if previous operator is a ")". Can ignore then.
					if (complem) placetoreturn += "complement strand ";
					placetoreturn += "{" + (nextgoing - hitposition) + "bp} --> next exon"; // Nextgoing is the number right after the end of it. I.e. if 39,42 was it, this will be the 42. Hitposition is the 39.
				}
				else if (operator == ")") // New open brace. Shouldn't ever get called with ") ..."; Don't ever have to worry about that.
				{
					placetoreturn = "Extragenic: Previous gene:" + oldg + "<-- {" + (hitposition - prevvalue) + " bp} SEQUENCE FOUND "; // prev approx the address of the last bracket right before it. Always needed.
					if (complem) placetoreturn += "complement strand ";
					placetoreturn += "{" + (nextgoing - hitposition) + "bp} --> " + g; // Nextgoing will be the number right after the bracket. I.e. if 39 41 was it, this will be the 39.
				}
				else placetoreturn = "Operator error.";
				return placetoreturn;
			} // Formats the results of the GeneParser.
}
