import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This is the Top Level/Main class. The program is opened by running this class.
 */
class JDSA_TopLevel_Framework extends JFrame implements ActionListener
{
	//===========
	// Parts
	//===========
	public JTextArea outputlist;
	private JPanel bottompanel;
	private JScrollPane listscroll;
	private JMenuBar Newmenubar;
	private JMenu Newmenu;
	private JMenuItem NewSearch;
	public int seqfrags;
	private JMenu Sourcemenu;
	public boolean proceedon = false;
	public JDSASearch JDSA;
	public Query_Input_Dialog Active_Input_Dialog;
	public BufferedReader customin;
	public File[] files_that_get_searched;
	int number_of_fragments = 0;
	public int type_of_search = 0;
	//===========
	// Constructor
	//===========
	public JDSA_TopLevel_Framework()
	{
		setTitle("JDSA (Java Degenerate Search Algorthm) v.1 -=- Alex Sample, Example Lab 2003, All rights reserved");
		setSize(750,300);
		bottompanel = new JPanel();
 		bottompanel.setLayout(new BorderLayout());
		getContentPane().add(bottompanel);
		outputlist = new JTextArea("");
		listscroll = new JScrollPane();
		listscroll.getViewport().add(outputlist);
		bottompanel.add(listscroll, BorderLayout.CENTER);
		Newmenubar = new JMenuBar();
		this.setJMenuBar(Newmenubar);
		Newmenu = new JMenu("New");
		Newmenubar.add(Newmenu);
		NewSearch = new JMenuItem();
		NewSearch.setText("New Search...");
		NewSearch.addActionListener(this);
		NewSearch.setEnabled(true);
		Newmenu.add(NewSearch);
		addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{	
				// Closing the main window ends the whole program, not just this frame.
				System.exit(0);
			}
		});
	}
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource()==NewSearch)
		{
			Object[] selectionValues = {"0","1","2","3","4","5","6","7","8","9","10"};
			Object selection =
			JOptionPane.showInputDialog(this, "How many fragments? (Zero will abort new search)", "Question", JOptionPane.QUESTION_MESSAGE, null, selectionValues, selectionValues[0]);
			proceedon = false;
			// The dialog returns one of the selectionValues objects, so the reference comparisons
			// match those literals. Cancel returns null, which falls through to the final else and
			// aborts.
			if (selection == "0") {
				proceedon = false;
				number_of_fragments = 0;
			}
			else {
				proceedon = true;
				if (selection == "1") {
					number_of_fragments = 1;
				}
				else if (selection == "2") {
					number_of_fragments = 2;
				}
				else if (selection == "3") {
					number_of_fragments = 3;
				}
				else if (selection == "4") {
					number_of_fragments = 4;
				}
				else if (selection == "5") {
					number_of_fragments = 5;
				}
				else if (selection == "6") {
					number_of_fragments = 6;
				}
				else if (selection == "7") {
					number_of_fragments = 7;
				}
				else if (selection == "8") {
					number_of_fragments = 8;
				}
				else if (selection == "9") {
					number_of_fragments = 9;
				}
				else if (selection == "10") {
					number_of_fragments = 10;
				}
				else {
					proceedon = false;
				}
			}			
			if (proceedon)
			{
				// Call the search parameter dialog here:
				Active_Input_Dialog = new Query_Input_Dialog(this,number_of_fragments,files_that_get_searched,type_of_search);
				Active_Input_Dialog.pack();
				// Modal is set before setVisible so that setVisible blocks until the dialog
				// closes, and datagathered is only read after that.
				Active_Input_Dialog.setModal(true);
				Active_Input_Dialog.setVisible(true);
				if (Active_Input_Dialog.datagathered) {
					// Now the main part is found. Run the search and plop the results in the results box. Just get the results one line at a time, add each to a new line on the outputlist (the main one behind everything).
					files_that_get_searched = Active_Input_Dialog.files_to_search;
					type_of_search = Active_Input_Dialog.searchtype;
					JDSASearch JDSA_Search_Progress = new JDSASearch(this,Active_Input_Dialog.shouldparse,
					number_of_fragments,
					Active_Input_Dialog.sequence_fragment,
					Active_Input_Dialog.mismatch,
					Active_Input_Dialog.mindist,
					Active_Input_Dialog.maxdist,
					Active_Input_Dialog.searchtype, 
					Active_Input_Dialog.relative_to_which_fragment,
					Active_Input_Dialog.files_to_search, // Files to search.
					Active_Input_Dialog.strandfilt // Whether or not to filter through to get only one or both strands of results.
					);
					// Modal, so gotresults and haderrors are read only after the search dialog
					// closes.
					JDSA_Search_Progress.setModal(true);
					JDSA_Search_Progress.pack();
					JDSA_Search_Progress.setVisible(true);
					// When haderrors is set, nothing is appended, not even "No results.".
					if (JDSA_Search_Progress.gotresults == true && JDSA_Search_Progress.haderrors == false) {
					// Add the results to the main window (outputlist) here:
						int tempnumresults = 0;
						// strandfilt 0 keeps all results, 1 keeps only plus strand and 2 only
						// complement. Parsed results mark the complement strand with "complement",
						// unparsed ones with "[C]". parsefilt (1 extragenic, 2 ORF, 3 intron, 4
						// extragenic or intron) applies only to parsed searches.
						for (int a = 0; a < JDSA_Search_Progress.totalnum; a++) {
							// Need to filter out only those that want to be seen (i.e. based on input found from Active_Input_Dialog).
							if (
								(Active_Input_Dialog.strandfilt < 1) || // No filtering.
								((!Active_Input_Dialog.shouldparse || Active_Input_Dialog.strandfilt != 1 || JDSA_Search_Progress.resultstrings[a].indexOf("complement") < 0) && // plus strand only. No complements allowed.
								(Active_Input_Dialog.shouldparse || Active_Input_Dialog.strandfilt != 1 || JDSA_Search_Progress.resultstrings[a].indexOf("[C]") < 0) && // If blots.
								(!Active_Input_Dialog.shouldparse || Active_Input_Dialog.strandfilt != 2 || -1 != JDSA_Search_Progress.resultstrings[a].indexOf("complement")) && // only want complement strands.
								(Active_Input_Dialog.shouldparse || Active_Input_Dialog.strandfilt != 2 || -1 != JDSA_Search_Progress.resultstrings[a].indexOf("[C]"))))
							{
								// Good to go so far, continue:
								if (
									(!Active_Input_Dialog.shouldparse || Active_Input_Dialog.parsefilt == 0) || // Not a parse search, or no filtering.
								((Active_Input_Dialog.parsefilt!=1 || JDSA_Search_Progress.resultstrings[a].indexOf("Extragenic") != -1) && // Extragenic filtering.
								(Active_Input_Dialog.parsefilt!=2 || JDSA_Search_Progress.resultstrings[a].indexOf("ORF") != -1 ) && // ORF filtering.
								(Active_Input_Dialog.parsefilt!=3 || JDSA_Search_Progress.resultstrings[a].indexOf("Intron") != -1) && // Intron filtering.
								(Active_Input_Dialog.parsefilt!=4 || JDSA_Search_Progress.resultstrings[a].indexOf("Extragenic") != -1 || JDSA_Search_Progress.resultstrings[a].indexOf("Intron") != -1)) // Extragenic or intron filtering.
								) {
									// Numbering counts only the results that pass the filters, so
									// the shown list stays 1, 2, 3 with no gaps.
									tempnumresults++;
									outputlist.append("\n");
									outputlist.append(tempnumresults + ". " + JDSA_Search_Progress.resultstrings[a]);
								}
							}
						}
					}
					else if (JDSA_Search_Progress.gotresults == false && JDSA_Search_Progress.haderrors == false) {
						outputlist.append("\nNo results.\n");
					}
				}
			}
		}
	}
	public static void main(String[] args)
	{
		JDSA_TopLevel_Framework MainWindow = new JDSA_TopLevel_Framework();
		MainWindow.setVisible(true);
	}
}
