/*
 * Builds a scrolling Swing dialog that collects up to ten sequence fragments for a search. Each
 * fragment has a maximum mismatch count, and from the second fragment on it also has a minimum and
 * maximum distance from a reference fragment; the dialog also gathers the files to search, a
 * strand filter and a parse filter. The constructor creates one bordered panel per requested
 * fragment and attaches a DocumentHandler to each text field's document. On every edit that
 * handler re-runs the validators, so the Proceed button is enabled only while all shown inputs
 * pass and a file path is known. Pressing Proceed copies the trimmed fragments and parsed numbers
 * into the public arrays, sets datagathered and disposes the dialog; Cancel only disposes, and
 * closing the window clears datagathered.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Acts as its own ActionListener for the change-files, chart, Cancel and Proceed buttons, and
 * tells them apart by comparing the event source with each button field.
 */
class Query_Input_Dialog extends JDialog implements java.awt.event.ActionListener {

	// Variables
	private JFrame parentFrame;

	/**
	 * Holds finalpanel in its viewport, so the fragment grid and the controls below it can scroll
	 * inside the fixed dialog size.
	 */
	private JScrollPane scrollpane;

	// Arrays that hold the gathered data for the caller
	public String[] sequence_fragment = {"", "", "", "", "", "", "", "", "",
					     ""};
	/**
	 * Slot i holds the value for fragment i+1. Proceed writes only the first numiterations slots,
	 * and the rest keep their initial zero or empty values.
	 */
	public int[] mismatch = {0,0,0,0,0,0,0,0,0,0};
	/**
	 * Slot 0 of mindist and maxdist is never written, because the first fragment panel has no
	 * distance fields. For the other slots the pair is a window that the labels describe as
	 * measured from the end of the reference fragment.
	 */
	public int[] maxdist = {0,0,0,0,0,0,0,0,0,0};
	public int[] mindist = {0,0,0,0,0,0,0,0,0,0};
	/**
	 * Becomes 1 after local files are chosen and 2 after the NCBI option is chosen in the
	 * change-files prompt. A value of 2 passed to the constructor also switches the path label to
	 * the local-list wording.
	 */
	public int searchtype = 0;

	// Variables that relate to what goes on inside the menu dialog box
	public JTextField sequence_textfield_10;
	/**
	 * A field is created only for fragments up to numiterations, so fields past that count stay
	 * null. Each DocumentHandler branch and each Proceed block reads only the fields within its
	 * count.
	 */
	public JTextField sequence_textfield_1;
	public JTextField sequence_textfield_2;
	public JTextField sequence_textfield_3;
	public JTextField sequence_textfield_4;
	public JTextField sequence_textfield_5;
	public JTextField sequence_textfield_6;
	public JTextField sequence_textfield_7;
	public JTextField sequence_textfield_8;
	public JTextField sequence_textfield_9;

	/**
	 * Each mismatch field starts at "0". It passes only when its trimmed text parses to an integer
	 * from zero up to one less than the trimmed length of its fragment.
	 */
	private JTextField mismatchinput_1;

	private JTextField mismatchinput_2;

	private JTextField mismatchinput_3;

	private JTextField mismatchinput_4;

	private JTextField mismatchinput_5;

	private JTextField mismatchinput_6;

	private JTextField mismatchinput_7;

	private JTextField mismatchinput_8;

	private JTextField mismatchinput_9;

	private JTextField mismatchinput_10;

	/**
	 * Fragment 1 has no distance inputs, so the _1 min and max fields are never created. The
	 * fields for fragments 2 to 10 start at "0" and must parse, untrimmed, to non-negative
	 * integers.
	 */
	private JTextField mindistinput_1;

	private JTextField mindistinput_2;

	private JTextField mindistinput_3;

	private JTextField mindistinput_4;

	private JTextField mindistinput_5;

	private JTextField mindistinput_6;

	private JTextField mindistinput_7;

	private JTextField mindistinput_8;

	private JTextField mindistinput_9;

	private JTextField mindistinput_10;

	/**
	 * Max distance fields go through the same verify_valid_number check as the min fields, and
	 * each field is checked on its own.
	 */
	private JTextField maxdistinput_1;

	private JTextField maxdistinput_2;

	private JTextField maxdistinput_3;

	private JTextField maxdistinput_4;

	private JTextField maxdistinput_5;

	private JTextField maxdistinput_6;

	private JTextField maxdistinput_7;

	private JTextField maxdistinput_8;

	private JTextField maxdistinput_9;

	private JTextField maxdistinput_10;

	/**
	 * Set true only when Proceed is pressed, just before the values are copied and the dialog is
	 * disposed. The window-closing listener resets it to false, so a caller can tell a confirmed
	 * entry from an abandoned one.
	 */
	public boolean datagathered = false;

	private JPanel datapanel_1;

	private JPanel datapanel_2;

	private JPanel datapanel_3;

	private JPanel datapanel_4;

	private JPanel datapanel_5;

	private JPanel datapanel_6;

	private JPanel datapanel_7;

	private JPanel datapanel_8;

	private JPanel datapanel_9;

	private JPanel datapanel_10;

	/**
	 * Starts disabled, and only DocumentHandler turns it on or off, so its state is recomputed
	 * only when some fragment, mismatch or distance field is edited.
	 */
	private JButton okbutton;

	private JButton cancelbutton;

	private JButton infobutton;
	
	/**
	 * Opens a prompt asking for local files or NCBI, then a multi-select file chooser. Approving a
	 * selection replaces files_to_search, sets have_file_path and rewrites pathlabel.
	 */
	private JButton change_file_to_be_searched;

	/**
	 * These are the text models behind each field. The constructor attaches a DocumentHandler to
	 * each one, so typing in any field re-runs the whole validation for the current fragment
	 * count.
	 */
	private javax.swing.text.Document
		document_sequence_textfield_1, document_sequence_textfield_2,
		document_sequence_textfield_3, document_sequence_textfield_4,
		document_sequence_textfield_5, document_sequence_textfield_6,
		document_sequence_textfield_7, document_sequence_textfield_8,
		document_sequence_textfield_9, document_sequence_textfield_10,
		document_maximum_mismatch_1, document_maximum_mismatch_2,
		document_maximum_mismatch_3, document_maximum_mismatch_4,
		document_maximum_mismatch_5, document_maximum_mismatch_6,
		document_maximum_mismatch_7, document_maximum_mismatch_8,
		document_maximum_mismatch_9, document_maximum_mismatch_10;
	
	/**
	 * Models of the minimum-distance fields; only the models for fragments 2 and up are assigned
	 * and watched.
	 */
	private javax.swing.text.Document
		document_minimum_allowed_spacing_1,
		document_minimum_allowed_spacing_2,
		document_minimum_allowed_spacing_3,
		document_minimum_allowed_spacing_4,
		document_minimum_allowed_spacing_5,
		document_minimum_allowed_spacing_6,
		document_minimum_allowed_spacing_7,
		document_minimum_allowed_spacing_8,
		document_minimum_allowed_spacing_9,
		document_minimum_allowed_spacing_10;

	/**
	 * Models of the maximum-distance fields; like the minimum ones, only the models for fragments
	 * 2 and up are assigned and watched.
	 */
	private javax.swing.text.Document
		document_maximum_allowed_spacing_1,
		document_maximum_allowed_spacing_2,
		document_maximum_allowed_spacing_3,
		document_maximum_allowed_spacing_4,
		document_maximum_allowed_spacing_5,
		document_maximum_allowed_spacing_6,
		document_maximum_allowed_spacing_7,
		document_maximum_allowed_spacing_8,
		document_maximum_allowed_spacing_9,
		document_maximum_allowed_spacing_10;

	/**
	 * Number of fragment panels to build, expected to be from 1 to 10. It picks which
	 * DocumentHandler branch runs and how many slots Proceed fills.
	 */
	public int numiterations = 0;

	public JComboBox parsefilter;

	public JComboBox strandfilter;

	/**
	 * Reference-fragment choosers exist from fragment 3 on. The chooser for fragment k lists
	 * fragments 1 to k-1 and preselects k-1, the fragment just before it.
	 */
	public JComboBox ref3;

	public JComboBox ref4;

	public JComboBox ref5;

	public JComboBox ref6;

	public JComboBox ref7;

	public JComboBox ref8;

	public JComboBox ref9;

	public JComboBox ref10;

	public JComboBox liststats;

	/**
	 * Starts unticked, because it takes its initial state from shouldparse, which is false.
	 */
	public JCheckBox should_results_be_parsed;

	/**
	 * Overwritten from the checkbox when Proceed is pressed, so its final value is the checkbox
	 * state at that moment.
	 */
	public boolean shouldparse = false;

	public int selfile = -1;

	/**
	 * Zero-based index of the reference fragment for each fragment. The defaults point each
	 * fragment at the one before it: slot 4 (fragment 5) holds 3, which is fragment 4. Slots 0 and
	 * 1 stay 0, because fragments 1 and 2 have no chooser and the fragment 2 labels measure from
	 * fragment 1.
	 */
	public int relative_to_which_fragment[] = {0,0,1,2,3,4,5,6,7,8};

	/**
	 * Selected index of strandfilter, copied on Proceed: 0 means no strand filter, 1 forward
	 * strand only, 2 complement strand only.
	 */
	public int strandfilt = 0;

	/**
	 * Selected index of parsefilter, copied on Proceed: 0 means no filter, 1 extragenic, 2 in ORF,
	 * 3 in intron, 4 extragenic or intron.
	 */
	public int parsefilt = 0;

	public int liststatnum = 0;

	/**
	 * Replaced by a new non-modal Chart window each time the chart button is pressed.
	 */
	public Chart achart;

	/**
	 * Every DocumentHandler branch requires this before enabling Proceed. It becomes true when a
	 * non-empty file array is passed in or when a chooser selection is approved.
	 */
	public boolean have_file_path=false;

	/**
	 * Shows the current search target and is rewritten after each approved file selection.
	 */
	public JLabel pathlabel;

	/**
	 * Action command given to the parse checkbox. RadioListener compares against this same String
	 * object.
	 */
	String parsechange = "parsechange";

	/**
	 * Either the array passed to the constructor or the latest chooser selection. With searchtype
	 * 2 its first element is shown as a list file rather than as a file to search.
	 */
	public File[] files_to_search;
	
	
	//Query_Input_Dialog: This is the constructor for the Query_Input_Dialog class

	public Query_Input_Dialog (JFrame parentFrame, int numiterations,
			File[] files_to_search, int searchtype) {

		// Makes parentFrame the owner of this dialog.
		super (parentFrame);

		this.parentFrame = parentFrame;

		this.numiterations = numiterations;

		// Only ten sets of fields and array slots exist, so a count outside 1 to 10 disposes the
		// dialog.
		if (this.numiterations <= 0 ||
				this.numiterations >= 11) {
			dispose();
		}

		// Menu configuration statements go here

		this.setTitle("JDSA Fragments Input");

		int numrows = 0;

		// Two fragment panels share a row, so an odd count rounds up: 5 fragments give 5/2 + 1 = 3
		// rows, and 4 fragments give 4/2 = 2 rows.
		if (numiterations % 2 != 0) {

			numrows = (numiterations / 2) + 1;
			
		}

		else {

			numrows = (numiterations / 2);

		}
		
		// The height grows by 130 pixels per row, matching each fragment panel's preferred height;
		// 3 rows give 250 + 390 = 640 pixels.
		this.setSize(750, 250 + (numrows * 130));

		this.files_to_search = files_to_search;

		this.searchtype = searchtype;

		// A null or zero-length array leaves have_file_path false, so Proceed stays disabled until
		// files are chosen through the change-files button.
		if (this.files_to_search != null &&
				this.files_to_search.length > 0) {

			have_file_path = true;

		}

		// Closing through the title bar disposes the dialog; the window listener added at the end
		// of the constructor also clears datagathered at that point.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		JPanel menu = new JPanel();

		menu.setLayout(new BorderLayout());

		// menu fills the content pane, and its centre holds the scroll pane, so the scroll area
		// takes all of the dialog's space.
		getContentPane().add(menu);

		scrollpane = new JScrollPane();

		menu.add(scrollpane, BorderLayout.CENTER);

		// This panel will have the sequence fragments and such

		JPanel allpanel = new JPanel();

		// extrapanel sits below the fragment grid and holds the file path controls on the left and
		// the filters and buttons on the right.
		JPanel extrapanel = new JPanel();

		// The preferred size keeps the lower controls at a fixed 700 by 100 pixels, whatever the
		// fragment count.
		extrapanel.setPreferredSize(new Dimension (700,100));

		JPanel finalpanel = new JPanel();

		// One row of two cells: pathlist goes in the left cell and extrapanel2 in the right.
		extrapanel.setLayout(new GridLayout(1,2));

		// numrows rows of two columns; an odd count leaves the last cell empty.
		allpanel.setLayout(new GridLayout (numrows, 2));	// Two fragment panels per row

		// Stacks the fragment grid above extrapanel vertically, so both scroll together in the
		// viewport.
		finalpanel.setLayout(new BoxLayout(finalpanel, BoxLayout.Y_AXIS));

		finalpanel.add(allpanel);

		finalpanel.add(extrapanel);

		// Create fragment panels based on number of fragments

		scrollpane.getViewport().add(finalpanel);

		// Begin First fragment panel implementation ////////////////////////
		
		if (numiterations > 0) {

			// Fragment 1 has only sequence and mismatch fields and uses a FlowLayout. The distance
			// fields of later fragments are placed relative to it or to other fragments.
			JPanel datapanel_1 = new JPanel();

			datapanel_1.setLayout(new FlowLayout());

			// Make panels on preferred size

			datapanel_1.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_1.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			// Get a text field for input

			sequence_textfield_1 = new JTextField(10);

			// The model is kept so a listener can be attached to it once the panel is filled.
			document_sequence_textfield_1 =
					sequence_textfield_1.getDocument();

			// Get a text field for mismatch-you must include a label, 
			// and associate the two.

			JLabel Label1 = new JLabel(
					"Sequence Fragment #1: ");

			// Associates the label with the sequence field, so Swing treats the label as
			// describing that field.
			Label1.setLabelFor(sequence_textfield_1);

			// The initial text "0" with two columns means a fresh panel already passes the
			// mismatch range check as soon as a fragment is typed.
			mismatchinput_1 = new JTextField("0", 2);

			JLabel Label2 = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2.setLabelFor(mismatchinput_1);

			document_maximum_mismatch_1 =
					mismatchinput_1.getDocument();

			datapanel_1.add(Label1);

			datapanel_1.add(sequence_textfield_1);

			datapanel_1.add(Label2);

			datapanel_1.add(mismatchinput_1);

			// Panels are added to allpanel in fragment order, and GridLayout fills the rows left
			// to right: fragment 1 and 2 share the first row.
			allpanel.add(datapanel_1);

			// Each document gets its own DocumentHandler instance. The handler keeps no state of
			// its own, so any instance gives the same result.
			document_sequence_textfield_1.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_1.addDocumentListener(
					new DocumentHandler());

		} // End First Section Implementation

		if (numiterations > 1) {

			// Fragment 2 also uses a FlowLayout, with eight components. It has no reference
			// chooser: its distances are always measured from fragment 1.
			JPanel datapanel_2 = new JPanel();

			// Make panels on preferred size

			datapanel_2.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_2.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			// The layout is set after the size and border here; the order makes no difference
			// because nothing has been added yet.
			datapanel_2.setLayout(new FlowLayout());

			// Get a text field for input

			sequence_textfield_2 = new JTextField(10);
			
			JLabel Label1A = new JLabel(
					"Sequence Fragment #2: ");

			Label1A.setLabelFor(sequence_textfield_2);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_2 = new JTextField("0", 2);

			JLabel Label2A = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2A.setLabelFor(mismatchinput_2);

			// The panel is added to the grid before its children; Swing lays it out again when the
			// dialog is shown, so the order is harmless.
			allpanel.add(datapanel_2);

			datapanel_2.add(Label1A);

			datapanel_2.add(sequence_textfield_2);

			datapanel_2.add(Label2A);

			datapanel_2.add(mismatchinput_2);

			// Minimum distance for fragment 2 starts at "0", which passes verify_valid_number
			// until it is edited.
			mindistinput_2 = new JTextField("0", 2);

			JLabel Label3A = new JLabel(
					"Minimum Distance from the end of fragment #1: ");

			Label3A.setLabelFor(mindistinput_2);

			// The maximum distance field has its own label, but the label is not linked to it with
			// setLabelFor.
			maxdistinput_2 = new JTextField("0", 2);

			JLabel Label4A = new JLabel(
					"Maximum Distance from the end of fragment #1: ");

			datapanel_2.add(Label3A);

			datapanel_2.add(mindistinput_2);

			datapanel_2.add(Label4A);

			datapanel_2.add(maxdistinput_2);

			// All four models of this panel are fetched only after every field has been created.
			document_sequence_textfield_2 =
					sequence_textfield_2.getDocument();

			document_minimum_allowed_spacing_2 =
					mindistinput_2.getDocument();

			document_maximum_allowed_spacing_2 =
					maxdistinput_2.getDocument();

			document_maximum_mismatch_2 =
					mismatchinput_2.getDocument();

			// Listeners on all four models mean any edit in this panel re-runs the check for every
			// shown fragment.
			document_sequence_textfield_2.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_2.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_2.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_2.addDocumentListener(
					new DocumentHandler());

		} // End Second Section Implementation

		if (numiterations > 2) {

			// Fragments 3 to 10 share this layout and differ only in their numbers, their
			// reference list length and their default reference.
			JPanel datapanel_3 = new JPanel();

			// Make panels on preferred size

			datapanel_3.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_3.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			// Five rows of two cells fit exactly the ten components added below: sequence,
			// mismatch, reference, minimum distance and maximum distance, each as a label and
			// control pair.
			datapanel_3.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_3 = new JTextField(10);

			JLabel Label1B = new JLabel(
					"Sequence Fragment #3: ");

			Label1B.setLabelFor(sequence_textfield_3);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_3 = new JTextField("0", 2);

			JLabel Label2B = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2B.setLabelFor(mismatchinput_3);

			allpanel.add(datapanel_3);

			sequence_textfield_3.setSize(100,50);

			datapanel_3.add(Label1B);

			datapanel_3.add(sequence_textfield_3);

			datapanel_3.add(Label2B);

			datapanel_3.add(mismatchinput_3);

			JLabel Label5B = new JLabel(
					"Reference Fragment: ", SwingConstants.LEFT);

			ref3 = new JComboBox();

			// Lists fragments 1 and 2 as " 1" and " 2". The item text is only for display; Proceed
			// stores the selected index, not the text.
			for (int i = 1; i <= 2; i++) {

				ref3.addItem(" " + i);

			}

			// Index 1 is " 2", so by default fragment 3 is measured from fragment 2, matching
			// relative_to_which_fragment[2] = 1.
			ref3.setSelectedIndex(1);

			Label5B.setLabelFor(ref3);

			datapanel_3.add(Label5B);

			// The chooser offers only earlier fragments, so any selection is a valid reference and
			// needs no validation.
			datapanel_3.add(ref3);

			mindistinput_3 = new JTextField("0", 2);

			JLabel Label3B = new JLabel(
					"Min Dist from end of RF:");

			Label3B.setLabelFor(mindistinput_3);

			maxdistinput_3 = new JTextField("0", 2);

			JLabel Label4B = new JLabel(
					"Max Dist from end of RF:");

			datapanel_3.add(Label3B);

			datapanel_3.add(mindistinput_3);

			datapanel_3.add(Label4B);

			datapanel_3.add(maxdistinput_3);

			// The models are fetched after the fields exist, then each one gets a handler.
			document_sequence_textfield_3 =
					sequence_textfield_3.getDocument();

			document_minimum_allowed_spacing_3 =
					mindistinput_3.getDocument();

			document_maximum_allowed_spacing_3 =
					maxdistinput_3.getDocument();

			document_maximum_mismatch_3 =
					mismatchinput_3.getDocument();

			document_sequence_textfield_3.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_3.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_3.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_3.addDocumentListener(
					new DocumentHandler());

		} // End Third Section Implementation

		if (numiterations > 3) {

			// Same structure as fragment 3, with one more reference choice.
			JPanel datapanel_4 = new JPanel();

			// Make panels on preferred size

			datapanel_4.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_4.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			datapanel_4.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_4 = new JTextField(10);

			JLabel Label1C = new JLabel(
					"Sequence Fragment #4: ");

			Label1C.setLabelFor(sequence_textfield_4);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_4 = new JTextField("0", 2);

			JLabel Label2C = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2C.setLabelFor(mismatchinput_4);

			allpanel.add(datapanel_4);

			datapanel_4.add(Label1C);

			datapanel_4.add(sequence_textfield_4);

			datapanel_4.add(Label2C);

			datapanel_4.add(mismatchinput_4);

			JLabel Label5C = new JLabel(
					"Reference Fragment: ");

			ref4 = new JComboBox();

			// Three items, " 1" to " 3", covering every fragment before fragment 4.
			for (int i = 1; i <= 3; i++) {

				ref4.addItem(" " + i);

			}

			// Index 2 is " 3", the fragment just before this one.
			ref4.setSelectedIndex(2);

			Label5C.setLabelFor(ref4);

			datapanel_4.add(Label5C);

			datapanel_4.add(ref4);

			mindistinput_4 = new JTextField("0", 2);

			JLabel Label3C = new JLabel(
					"Min Dist from end of RF:");

			Label3C.setLabelFor(mindistinput_4);

			maxdistinput_4 = new JTextField("0", 2);

			JLabel Label4C = new JLabel(
					"Max Dist from end of RF:");

			datapanel_4.add(Label3C);

			datapanel_4.add(mindistinput_4);

			datapanel_4.add(Label4C);

			datapanel_4.add(maxdistinput_4);

			document_sequence_textfield_4 =
					sequence_textfield_4.getDocument();

			document_minimum_allowed_spacing_4 =
					mindistinput_4.getDocument();

			document_maximum_allowed_spacing_4 =
					maxdistinput_4.getDocument();

			document_maximum_mismatch_4 =
					mismatchinput_4.getDocument();

			document_sequence_textfield_4.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_4.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_4.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_4.addDocumentListener(
					new DocumentHandler());

		} // End Fourth Section Implementation

		if (numiterations> 4) {

			// Same structure as the earlier fragments, for fragment 5.
			JPanel datapanel_5 = new JPanel();

			// Make panels on preferred size

			datapanel_5.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_5.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			datapanel_5.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_5 = new JTextField(10);

			JLabel Label1D = new JLabel(
					"Sequence Fragment #5: ");

			Label1D.setLabelFor(sequence_textfield_5);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_5 = new JTextField("0", 2);

			JLabel Label2D = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2D.setLabelFor(mismatchinput_5);

			allpanel.add(datapanel_5);

			datapanel_5.add(Label1D);

			datapanel_5.add(sequence_textfield_5);

			datapanel_5.add(Label2D);

			datapanel_5.add(mismatchinput_5);

			JLabel Label5D = new JLabel(
					"Reference Fragment: ");

			ref5 = new JComboBox();

			// Four items, " 1" to " 4".
			for (int i = 1; i <= 4; i++) {

				ref5.addItem(" " + i);

			}

			// Index 3 selects " 4", fragment 4; Proceed stores 3 in relative_to_which_fragment[4]
			// unless the user changes it.
			ref5.setSelectedIndex(3);

			Label5D.setLabelFor(ref5);

			datapanel_5.add(Label5D);

			datapanel_5.add(ref5);

			mindistinput_5 = new JTextField("0", 2);

			JLabel Label3D = new JLabel(
					"Min Dist from end of RF:");

			Label3D.setLabelFor(mindistinput_5);

			maxdistinput_5 = new JTextField("0", 2);

			JLabel Label4D = new JLabel(
					"Max Dist from end of RF:");

			datapanel_5.add(Label3D);

			datapanel_5.add(mindistinput_5);

			datapanel_5.add(Label4D);

			datapanel_5.add(maxdistinput_5);

			document_sequence_textfield_5 =
					sequence_textfield_5.getDocument();

			document_minimum_allowed_spacing_5 =
					mindistinput_5.getDocument();

			document_maximum_allowed_spacing_5 =
					maxdistinput_5.getDocument();

			document_maximum_mismatch_5 =
					mismatchinput_5.getDocument();

			document_sequence_textfield_5.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_5.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_5.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_5.addDocumentListener(
					new DocumentHandler());

		} // End Fifth Section Implementation

		if (numiterations > 5) {

			// Same structure, for fragment 6.
			JPanel datapanel_6 = new JPanel();

			// Make panels on preferred size

			datapanel_6.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_6.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			datapanel_6.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_6 = new JTextField(10);

			JLabel Label1E = new JLabel(
					"Sequence Fragment #6: ");

			Label1E.setLabelFor(sequence_textfield_6);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_6 = new JTextField("0", 2);

			JLabel Label2E = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2E.setLabelFor(mismatchinput_6);

			allpanel.add(datapanel_6);

			datapanel_6.add(Label1E);

			datapanel_6.add(sequence_textfield_6);

			datapanel_6.add(Label2E);

			datapanel_6.add(mismatchinput_6);

			JLabel Label5E = new JLabel(
					"Reference Fragment: ");

			ref6 = new JComboBox();

			// Five items, " 1" to " 5".
			for (int i = 1; i <= 5; i++) {

				ref6.addItem(" " + i);

			}

			// Index 4 selects " 5", the preceding fragment.
			ref6.setSelectedIndex(4);

			Label5E.setLabelFor(ref6);

			datapanel_6.add(Label5E);

			datapanel_6.add(ref6);

			mindistinput_6 = new JTextField("0", 2);

			JLabel Label3E = new JLabel(
					"Min Dist from end of RF:");

			Label3E.setLabelFor(mindistinput_6);

			maxdistinput_6 = new JTextField("0", 2);

			JLabel Label4E = new JLabel(
					"Max Dist from end of RF:");

			datapanel_6.add(Label3E);

			datapanel_6.add(mindistinput_6);

			datapanel_6.add(Label4E);

			datapanel_6.add(maxdistinput_6);

			document_sequence_textfield_6 =
					sequence_textfield_6.getDocument();

			document_minimum_allowed_spacing_6 =
					mindistinput_6.getDocument();

			document_maximum_allowed_spacing_6 =
					maxdistinput_6.getDocument();

			document_maximum_mismatch_6 =
					mismatchinput_6.getDocument();

			document_sequence_textfield_6.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_6.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_6.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_6.addDocumentListener(
					new DocumentHandler());

		} // End Sixth Section Implementation

		if (numiterations > 6) {

			// Same structure, for fragment 7.
			JPanel datapanel_7 = new JPanel();

			// Make panels on preferred size

			datapanel_7.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_7.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			datapanel_7.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_7 = new JTextField(10);

			JLabel Label1F = new JLabel(
					"Sequence Fragment #7: ");

			Label1F.setLabelFor(sequence_textfield_7);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_7 = new JTextField("0", 2);

			JLabel Label2F = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2F.setLabelFor(mismatchinput_7);

			allpanel.add(datapanel_7);

			datapanel_7.add(Label1F);

			datapanel_7.add(sequence_textfield_7);

			datapanel_7.add(Label2F);

			datapanel_7.add(mismatchinput_7);

			JLabel Label5F = new JLabel(
					"Reference Fragment: ");

			ref7 = new JComboBox();

			// Six items, " 1" to " 6".
			for (int i = 1; i <= 6; i++) {

				ref7.addItem(" " + i);

			}

			// Index 5 selects " 6", the preceding fragment.
			ref7.setSelectedIndex(5);

			Label5F.setLabelFor(ref7);

			datapanel_7.add(Label5F);

			datapanel_7.add(ref7);

			mindistinput_7 = new JTextField("0", 2);

			JLabel Label3F = new JLabel(
					"Min Dist from end of RF:");

			Label3F.setLabelFor(mindistinput_7);

			maxdistinput_7 = new JTextField("0", 2);

			JLabel Label4F = new JLabel(
					"Max Dist from end of RF:");

			datapanel_7.add(Label3F);

			datapanel_7.add(mindistinput_7);

			datapanel_7.add(Label4F);

			datapanel_7.add(maxdistinput_7);

			document_sequence_textfield_7 =
					sequence_textfield_7.getDocument();

			document_minimum_allowed_spacing_7 =
					mindistinput_7.getDocument();

			document_maximum_allowed_spacing_7 =
					maxdistinput_7.getDocument();

			document_maximum_mismatch_7 =
					mismatchinput_7.getDocument();

			document_sequence_textfield_7.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_7.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_7.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_7.addDocumentListener(
					new DocumentHandler());

		} // End Seventh Section Implementation

		if (numiterations > 7) {

			// Same structure, for fragment 8.
			JPanel datapanel_8 = new JPanel();

			// Make panels on preferred size

			datapanel_8.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_8.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			datapanel_8.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_8 = new JTextField(10);

			JLabel Label1G = new JLabel(
					"Sequence Fragment #8: ");

			Label1G.setLabelFor(sequence_textfield_8);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_8 = new JTextField("0", 2);

			JLabel Label2G = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2G.setLabelFor(mismatchinput_8);

			allpanel.add(datapanel_8);

			datapanel_8.add(Label1G);

			datapanel_8.add(sequence_textfield_8);

			datapanel_8.add(Label2G);

			datapanel_8.add(mismatchinput_8);

			JLabel Label5G = new JLabel(
					"Reference Fragment: ");

			ref8 = new JComboBox();

			// Seven items, " 1" to " 7".
			for (int i = 1; i <= 7; i++) {

				ref8.addItem(" " + i);

			}

			// Index 6 selects " 7", the preceding fragment.
			ref8.setSelectedIndex(6);

			Label5G.setLabelFor(ref8);

			datapanel_8.add(Label5G);

			datapanel_8.add(ref8);

			mindistinput_8 = new JTextField("0", 2);

			JLabel Label3G = new JLabel(
					"Min Dist from end of RF:");

			Label3G.setLabelFor(mindistinput_8);

			maxdistinput_8 = new JTextField("0", 2);

			JLabel Label4G = new JLabel(
					"Max Dist from end of RF:");

			datapanel_8.add(Label3G);

			datapanel_8.add(mindistinput_8);

			datapanel_8.add(Label4G);

			datapanel_8.add(maxdistinput_8);

			document_sequence_textfield_8 =
					sequence_textfield_8.getDocument();

			document_minimum_allowed_spacing_8 =
					mindistinput_8.getDocument();

			document_maximum_allowed_spacing_8 =
					maxdistinput_8.getDocument();

			document_maximum_mismatch_8 =
					mismatchinput_8.getDocument();

			document_sequence_textfield_8.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_8.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_8.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_8.addDocumentListener(
					new DocumentHandler());

		} // End Eighth Section Implementation

		if (numiterations > 8) {

			// Same structure, for fragment 9.
			JPanel datapanel_9 = new JPanel();

			// Make panels on preferred size

			datapanel_9.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_9.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			datapanel_9.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_9 = new JTextField(10);

			JLabel Label1H = new JLabel(
					"Sequence Fragment #9: ");

			Label1H.setLabelFor(sequence_textfield_9);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_9 = new JTextField("0", 2);

			JLabel Label2H = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2H.setLabelFor(mismatchinput_9);

			allpanel.add(datapanel_9);

			datapanel_9.add(Label1H);

			datapanel_9.add(sequence_textfield_9);

			datapanel_9.add(Label2H);

			datapanel_9.add(mismatchinput_9);

			JLabel Label5H = new JLabel(
					"Reference Fragment: ");

			ref9 = new JComboBox();

			// Eight items, " 1" to " 8".
			for (int i = 1; i <= 8; i++) {

				ref9.addItem(" " + i);

			}

			// Index 7 selects " 8", the preceding fragment.
			ref9.setSelectedIndex(7);

			Label5H.setLabelFor(ref9);

			datapanel_9.add(Label5H);

			datapanel_9.add(ref9);

			mindistinput_9 = new JTextField("0", 2);

			JLabel Label3H = new JLabel(
					"Min Dist from end of RF:");

			Label3H.setLabelFor(mindistinput_9);

			maxdistinput_9 = new JTextField("0", 2);

			JLabel Label4H = new JLabel(
					"Max Dist from end of RF:");

			datapanel_9.add(Label3H);

			datapanel_9.add(mindistinput_9);

			datapanel_9.add(Label4H);

			datapanel_9.add(maxdistinput_9);

			document_sequence_textfield_9 =
					sequence_textfield_9.getDocument();

			document_minimum_allowed_spacing_9 =
					mindistinput_9.getDocument();

			document_maximum_allowed_spacing_9 =
					maxdistinput_9.getDocument();

			document_maximum_mismatch_9 =
					mismatchinput_9.getDocument();

			document_sequence_textfield_9.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_9.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_9.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_9.addDocumentListener(
					new DocumentHandler());

		} // End Ninth Section Implementation

		if (numiterations > 9) {

			// Last fragment panel; ten is the most that the arrays and fields allow.
			JPanel datapanel_10 = new JPanel();

			// Make panels on preferred size

			datapanel_10.setPreferredSize(new Dimension(310,130));

			// Set border around panel with a beveled look

			datapanel_10.setBorder(new BevelBorder
					(BevelBorder.RAISED));

			datapanel_10.setLayout(new GridLayout(5,2));

			// Get a text field for input

			sequence_textfield_10 = new JTextField(10);

			JLabel Label1I = new JLabel(
					"Sequence Fragment #10: ");

			Label1I.setLabelFor(sequence_textfield_10);

			// Get a text field for mismatch-you must include a label,
			// and associate the two.

			mismatchinput_10 = new JTextField("0", 2);

			JLabel Label2I = new JLabel(
					"Maximum Allowed Mismatch: ");

			Label2I.setLabelFor(mismatchinput_10);

			allpanel.add(datapanel_10);

			datapanel_10.add(Label1I);

			datapanel_10.add(sequence_textfield_10);

			datapanel_10.add(Label2I);

			datapanel_10.add(mismatchinput_10);

			JLabel Label5I = new JLabel(
					"Reference Fragment: ");

			ref10 = new JComboBox();

			// Nine items, " 1" to " 9", so the chooser's indexes 0 to 8 map straight to array
			// slots.
			for (int i = 1; i <= 9; i++) {

				ref10.addItem(" " + i);

			}

			// Index 8 selects " 9", the preceding fragment.
			ref10.setSelectedIndex(8);

			Label5I.setLabelFor(ref10);

			datapanel_10.add(Label5I);

			datapanel_10.add(ref10);

			mindistinput_10 = new JTextField("0", 2);

			JLabel Label3I = new JLabel(
					"Min Dist from end of RF:");

			Label3I.setLabelFor(mindistinput_10);

			maxdistinput_10 = new JTextField("0", 2);

			JLabel Label4I = new JLabel(
					"Max Dist from end of RF:");

			datapanel_10.add(Label3I);

			datapanel_10.add(mindistinput_10);

			datapanel_10.add(Label4I);

			datapanel_10.add(maxdistinput_10);

			document_sequence_textfield_10 =
					sequence_textfield_10.getDocument();

			document_minimum_allowed_spacing_10 =
					mindistinput_10.getDocument();

			document_maximum_allowed_spacing_10 =
					maxdistinput_10.getDocument();

			document_maximum_mismatch_10 =
					mismatchinput_10.getDocument();

			document_sequence_textfield_10.addDocumentListener(
					new DocumentHandler());

			document_maximum_mismatch_10.addDocumentListener(
					new DocumentHandler());

			document_minimum_allowed_spacing_10.addDocumentListener(
					new DocumentHandler());

			document_maximum_allowed_spacing_10.addDocumentListener(
					new DocumentHandler());

		} // End Tenth Section Implementation

		// The code used to find and select the files to be searched
		
		JPanel pathlist = new JPanel();

		// The BoxLayout stacks the path label above the change-files button.
		pathlist.setSize(300,100);

		pathlist.setLayout(new BoxLayout(pathlist, BoxLayout.Y_AXIS));

		// A null array shows a placeholder. Otherwise searchtype 2 shows only the first file's
		// name as the list source, and any other type shows the file count and the first file's
		// full path.
		if (files_to_search == null) {
		
			pathlabel = new JLabel ("Currently no files to search.");
			
		}

		else if (searchtype == 2) {

			pathlabel = new JLabel ("Internet source, local list: " +
				files_to_search[0].getName());
			
		}
	
		else {

			pathlabel = new JLabel ("You have chosen to search " +
				files_to_search.length + " files, in directory: " +
				files_to_search[0].getPath());
			
		}
		
		pathlist.add(pathlabel);

		change_file_to_be_searched = new JButton ("Change File(s)/List");

		pathlist.add(change_file_to_be_searched);

		// The dialog's own actionPerformed handles this button, matched by its source.
		change_file_to_be_searched.addActionListener(this);

		extrapanel.add(pathlist);

		// Parse option, strand and parse filters, and the action buttons

		RadioListener myListener = new RadioListener();

		// Right-hand cell of extrapanel, holding the parse option, both filters and the three
		// action buttons.
		JPanel extrapanel2 = new JPanel();

		extrapanel2.setSize(300,100);

		// The six components added below fill the first three rows, two per row, in the order they
		// are added.
		extrapanel2.setLayout(new GridLayout(6,2));

		should_results_be_parsed = new JCheckBox(
				"Parse the results?", shouldparse);

		// Gives the checkbox the parsechange String object as its action command.
		should_results_be_parsed.setActionCommand(parsechange);

		// A change listener gets events for every model change of the checkbox, such as press and
		// rollover, not only for the selected state.
		should_results_be_parsed.addChangeListener(myListener);

		extrapanel2.add(should_results_be_parsed);

		strandfilter = new JComboBox();

		// The order of these items sets the index meaning of strandfilt: 0 none, 1 forward, 2
		// complement.
		strandfilter.addItem("No Strand Filter");

		strandfilter.addItem("Forward Strand Only");

		strandfilter.addItem("Complement Strand Only");

		extrapanel2.add(strandfilter);

		parsefilter = new JComboBox();

		// The order of these items sets the index meaning of parsefilt, 0 to 4.
		parsefilter.addItem("No Parse Filter");

		parsefilter.addItem("Extragenic only");

		parsefilter.addItem("In ORF only");

		parsefilter.addItem("In Intron only");

		parsefilter.addItem("Extragenic/Intron only");

		extrapanel2.add(parsefilter);

			cancelbutton = new JButton ("Cancel");

			cancelbutton.addActionListener (this);

			okbutton = new JButton ("Proceed");

			// Disabled at first; DocumentHandler enables it only once every shown field passes and
			// a file path is known.
			okbutton.setEnabled(false);

			okbutton.addActionListener (this);

			infobutton = new JButton ("Nucleotide Chart");

			infobutton.addActionListener(this);

			extrapanel2.add (okbutton);

			extrapanel2.add(cancelbutton);

			extrapanel2.add(infobutton);

		extrapanel.add(extrapanel2);

		// Runs when the user closes the window from its frame; DISPOSE_ON_CLOSE then disposes it.
		addWindowListener (new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Clearing the flag tells the caller that no values were confirmed.
				datagathered = false;
			}
		});
	}

	// Enables the Proceed button only while every shown input is valid
	class DocumentHandler implements DocumentListener {

		/**
		 * Rebuilds the whole check for the current numiterations on every edit, so the outcome
		 * never depends on which field changed. With &&, evaluation stops at the first failing
		 * check. Each branch names only fields up to its count, because fields past the count are
		 * null.
		 */
		public void insertUpdate(DocumentEvent e) {

			// For one fragment: the fragment must use only the accepted letters, its mismatch must
			// be below its trimmed length, and a file path must be known. "ACGT" with mismatch "1"
			// enables Proceed, because 4 > 1; mismatch "4" disables it.
			if (numiterations == 1)	{

				if (verify_all_IUPAC(sequence_textfield_1) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& have_file_path == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if	(numiterations == 2) {

				// Two fragments add fragment 2's sequence and mismatch checks and both of its
				// distance fields, each of which must be a non-negative integer.
				if (have_file_path == true && verify_all_IUPAC(sequence_textfield_1) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true
						&& verify_valid_number(mindistinput_2 ) == true &&
						verify_valid_number(maxdistinput_2) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 3) {

				// From three fragments on, each branch repeats the previous branch's checks and
				// adds the four checks for the new fragment. The reference chooser is not checked
				// because it only lists earlier fragments.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 4) {

				// Adds fragment 4's sequence, mismatch and two distance checks to the
				// three-fragment conditions.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true
						&& verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true &&
						verify_all_IUPAC(sequence_textfield_4) == true &&
						verify_number_less_than_length(mismatchinput_4, sequence_textfield_4) == true
						&& verify_valid_number(mindistinput_4) == true &&
						verify_valid_number(maxdistinput_4) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 5) {

				// Adds fragment 5's four checks.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true &&
						verify_all_IUPAC(sequence_textfield_4) == true &&
						verify_number_less_than_length(mismatchinput_4, sequence_textfield_4) == true
						&& verify_valid_number(mindistinput_4) == true &&
						verify_valid_number(maxdistinput_4) == true &&
						verify_all_IUPAC(sequence_textfield_5) == true &&
						verify_number_less_than_length(mismatchinput_5, sequence_textfield_5) == true &&
						verify_valid_number(mindistinput_5) ==  true &&
						verify_valid_number(maxdistinput_5) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 6) {

				// Adds fragment 6's four checks.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true &&
						verify_all_IUPAC(sequence_textfield_4) == true &&
						verify_number_less_than_length(mismatchinput_4, sequence_textfield_4) == true
						&& verify_valid_number(mindistinput_4) == true &&
						verify_valid_number(maxdistinput_4) == true &&
						verify_all_IUPAC(sequence_textfield_5) == true &&
						verify_number_less_than_length(mismatchinput_5, sequence_textfield_5) == true &&
						verify_valid_number(mindistinput_5) ==  true &&
						verify_valid_number(maxdistinput_5) == true
						&& verify_all_IUPAC(sequence_textfield_6) == true &&
						verify_number_less_than_length(mismatchinput_6, sequence_textfield_6) == true &&
						verify_valid_number(mindistinput_6) ==  true &&
						verify_valid_number(maxdistinput_6) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 7) {

				// Adds fragment 7's four checks.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true &&
						verify_all_IUPAC(sequence_textfield_4) == true &&
						verify_number_less_than_length(mismatchinput_4, sequence_textfield_4) == true
						&& verify_valid_number(mindistinput_4) == true &&
						verify_valid_number(maxdistinput_4) == true &&
						verify_all_IUPAC(sequence_textfield_5) == true &&
						verify_number_less_than_length(mismatchinput_5, sequence_textfield_5) == true &&
						verify_valid_number(mindistinput_5) ==  true &&
						verify_valid_number(maxdistinput_5) == true
						&& verify_all_IUPAC(sequence_textfield_6) == true &&
						verify_number_less_than_length(mismatchinput_6, sequence_textfield_6) == true &&
						verify_valid_number(mindistinput_6) ==  true &&
						verify_valid_number(maxdistinput_6) == true
						&& verify_all_IUPAC(sequence_textfield_7) == true &&
						verify_number_less_than_length(mismatchinput_7, sequence_textfield_7) == true &&
						verify_valid_number(mindistinput_7) ==  true &&
						verify_valid_number(maxdistinput_7) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 8) {

				// Adds fragment 8's four checks.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true
						&& verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true &&
						verify_all_IUPAC(sequence_textfield_4) == true &&
						verify_number_less_than_length(mismatchinput_4, sequence_textfield_4) == true
						&& verify_valid_number(mindistinput_4) == true &&
						verify_valid_number(maxdistinput_4) == true &&
						verify_all_IUPAC(sequence_textfield_5) == true &&
						verify_number_less_than_length(mismatchinput_5, sequence_textfield_5) == true &&
						verify_valid_number(mindistinput_5) ==  true &&
						verify_valid_number(maxdistinput_5) == true
						&& verify_all_IUPAC(sequence_textfield_6) == true &&
						verify_number_less_than_length(mismatchinput_6, sequence_textfield_6) == true &&
						verify_valid_number(mindistinput_6) ==  true &&
						verify_valid_number(maxdistinput_6) == true
						&& verify_all_IUPAC(sequence_textfield_7) == true &&
						verify_number_less_than_length(mismatchinput_7, sequence_textfield_7) == true &&
						verify_valid_number(mindistinput_7) ==  true &&
						verify_valid_number(maxdistinput_7) == true
						&& verify_all_IUPAC(sequence_textfield_8) == true &&
						verify_number_less_than_length(mismatchinput_8, sequence_textfield_8) == true &&
						verify_valid_number(mindistinput_8) ==  true &&
						verify_valid_number(maxdistinput_8) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 9) {

				// Adds fragment 9's four checks; here the max distance is tested before the min,
				// which does not change the result.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true &&
						verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true &&
						verify_all_IUPAC(sequence_textfield_4) == true &&
						verify_number_less_than_length(mismatchinput_4, sequence_textfield_4) == true &&
						verify_valid_number(mindistinput_4) == true &&
						verify_valid_number(maxdistinput_4) == true &&
						verify_all_IUPAC(sequence_textfield_5) == true &&
						verify_number_less_than_length(mismatchinput_5, sequence_textfield_5) == true &&
						verify_valid_number(mindistinput_5) ==  true &&
						verify_valid_number(maxdistinput_5) == true
						&& verify_all_IUPAC(sequence_textfield_6) == true &&
						verify_number_less_than_length(mismatchinput_6, sequence_textfield_6) == true &&
						verify_valid_number(mindistinput_6) ==  true &&
						verify_valid_number(maxdistinput_6) == true
						&& verify_all_IUPAC(sequence_textfield_7) == true &&
						verify_number_less_than_length(mismatchinput_7, sequence_textfield_7) == true &&
						verify_valid_number(mindistinput_7) ==  true &&
						verify_valid_number(maxdistinput_7) == true
						&& verify_all_IUPAC(sequence_textfield_8) == true &&
						verify_number_less_than_length(mismatchinput_8, sequence_textfield_8) == true &&
						verify_valid_number(mindistinput_8) ==  true &&
						verify_valid_number(maxdistinput_8) == true
						&& verify_all_IUPAC(sequence_textfield_9) == true &&
						verify_number_less_than_length(mismatchinput_9, sequence_textfield_9) == true &&
						verify_valid_number(maxdistinput_9) == true &&
						verify_valid_number(mindistinput_9) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

			else if (numiterations == 10) {

				// Adds fragment 10's four checks, so all ten fragments and eighteen distance
				// fields must pass.
				if ((verify_all_IUPAC(sequence_textfield_1) == true &&
						have_file_path == true) &&
						verify_all_IUPAC(sequence_textfield_2) == true &&
						verify_all_IUPAC(sequence_textfield_3) == true &&
						verify_number_less_than_length(mismatchinput_1, sequence_textfield_1) == true &&
						verify_number_less_than_length(mismatchinput_2, sequence_textfield_2) == true &&
						verify_number_less_than_length(mismatchinput_3, sequence_textfield_3) == true &&
						verify_valid_number(mindistinput_2) == true &&
						verify_valid_number(mindistinput_3) == true &&
						verify_valid_number(maxdistinput_2) == true &&
						verify_valid_number(maxdistinput_3) == true &&
						verify_all_IUPAC(sequence_textfield_4) == true &&
						verify_number_less_than_length(mismatchinput_4, sequence_textfield_4) == true &&
						verify_valid_number(mindistinput_4) == true &&
						verify_valid_number(maxdistinput_4) == true &&
						verify_all_IUPAC(sequence_textfield_5) == true &&
						verify_number_less_than_length(mismatchinput_5, sequence_textfield_5) == true &&
						verify_valid_number(mindistinput_5) ==  true &&
						verify_valid_number(maxdistinput_5) == true
						&& verify_all_IUPAC(sequence_textfield_6) == true &&
						verify_number_less_than_length(mismatchinput_6, sequence_textfield_6) == true &&
						verify_valid_number(mindistinput_6) ==  true &&
						verify_valid_number(maxdistinput_6) == true &&
						verify_all_IUPAC(sequence_textfield_7) == true &&
						verify_number_less_than_length(mismatchinput_7, sequence_textfield_7) == true &&
						verify_valid_number(mindistinput_7) ==  true &&
						verify_valid_number(maxdistinput_7) == true
						&& verify_all_IUPAC(sequence_textfield_8) == true &&
						verify_number_less_than_length(mismatchinput_8, sequence_textfield_8) == true &&
						verify_valid_number(mindistinput_8) ==  true &&
						verify_valid_number(maxdistinput_8) == true
						&& verify_all_IUPAC(sequence_textfield_9) == true &&
						verify_number_less_than_length(mismatchinput_9, sequence_textfield_9) == true &&
						verify_valid_number(maxdistinput_9) == true &&
						verify_valid_number(mindistinput_9) == true
						&& verify_all_IUPAC(sequence_textfield_10) == true &&
						verify_number_less_than_length(mismatchinput_10, sequence_textfield_10) == true &&
						verify_valid_number(maxdistinput_10) == true &&
						verify_valid_number(mindistinput_10) == true) {

					okbutton.setEnabled(true);

				}

				else {

					okbutton.setEnabled(false);

				}

			}

		}

		/**
		 * Deletions re-run the same check, so clearing a field disables Proceed at once.
		 */
		public void removeUpdate(DocumentEvent e) {

			insertUpdate(e);

		}

		public void changedUpdate(DocumentEvent e) {
  
			// Attribute changes go through the same check as inserts and removals.
			insertUpdate(e);

		}

	}

	/**
	 * Listens to the parse checkbox; the Proceed handler also reads the checkbox directly into
	 * shouldparse.
	 */
	class RadioListener implements java.awt.event.ActionListener, javax.swing.event.ChangeListener {

		public void actionPerformed (java.awt.event.ActionEvent e) {

			// Compares by reference with parsechange, the same String object that was set as the
			// checkbox's action command.
			if (e.getActionCommand() == parsechange) {

					shouldparse = should_results_be_parsed.isSelected();

			}

		}

		public void stateChanged (javax.swing.event.ChangeEvent e) {

			if (e.getSource() == parsechange) {

				shouldparse = should_results_be_parsed.isSelected();

			}

		}

	}

	/**
	 * Each if below is tested in turn against the event source; only one button fires per event,
	 * so at most one block runs.
	 */
	public void actionPerformed (java.awt.event.ActionEvent e) {

		if (e.getSource() == change_file_to_be_searched) {

			// "Forget it" is both the first choice and the default selection.
			Object options[] = {"Forget it", "Local File or Files",
					"Pull Files from NCBI"};

			// Returns the chosen element of options, or null if the prompt is closed.
			Object result = JOptionPane.showInputDialog(this,
					"Which type of search is this?",
					"Question", JOptionPane.QUESTION_MESSAGE,
					null, options, options[0]);	

			// == works here because showInputDialog returns the very object taken from options,
			// which is this same string literal. "Forget it" or null matches neither branch and
			// changes nothing.
			if (result == "Local File or Files") {

				JFileChooser chooser = new JFileChooser
						("Select File(s)");

				// Several files can be picked at once; getSelectedFiles then returns all of them.
				chooser.setMultiSelectionEnabled(true);

				chooser.setApproveButtonText("Select File(s)");

				int chosen = chooser.showOpenDialog(this);

				// Cancelling the chooser keeps the previous files, flag and label.
				if (chosen == JFileChooser.APPROVE_OPTION) {

					files_to_search = chooser.getSelectedFiles();

					have_file_path = true;

					// The new label gives only the count, without the path shown by the
					// constructor.
					pathlabel.setText("You have chosen to search " +
						files_to_search.length + " files");

					// Proceed stays disabled or enabled as before until a field is next edited,
					// because only DocumentHandler recomputes it.
					searchtype = 1;

				}

			}

			// This branch also uses a local file chooser; it differs from the local branch only in
			// the searchtype it records.
			if (result == "Pull Files from NCBI") {

				JFileChooser chooser = new JFileChooser
						("Select File(s)");

				chooser.setMultiSelectionEnabled(true);

				chooser.setApproveButtonText("Select File(s)");

				int chosen = chooser.showOpenDialog(this);
				
				if (chosen == JFileChooser.APPROVE_OPTION) {

					files_to_search = chooser.getSelectedFiles();

					have_file_path = true;

					pathlabel.setText("You have chosen to search " +
						files_to_search.length + " files");

					// searchtype 2 marks the chosen files as the local list for an internet
					// source, matching the constructor's label for that type.
					searchtype = 2;

				}

			}

		}

		if (e.getSource() == infobutton) {

			// Each press opens a new non-modal Chart, so this dialog stays usable while the chart
			// is shown.
			achart = new Chart();

			achart.setModal(false);

			achart.setVisible(true);

		}

		if (e.getSource() == cancelbutton) {

			// Disposes without touching the public fields or datagathered.
			dispose();

		}

		if (e.getSource() == okbutton ) {

			// Set before the fields are copied; the dialog is disposed only after all copying is
			// done.
			datagathered = true;

			shouldparse = should_results_be_parsed.isSelected();

			// Fragments and mismatches are trimmed, as the validators trim them before checking.
			sequence_fragment[0] = sequence_textfield_1.getText().trim();

			// parseInt cannot fail here: Proceed is enabled only while this same trimmed text
			// passes verify_number_less_than_length, which re-runs after every edit.
			mismatch[0] = Integer.parseInt(mismatchinput_1.getText().trim());

			// Filter indexes are copied as positions in their item lists, not as text.
			strandfilt = strandfilter.getSelectedIndex();

			parsefilt = parsefilter.getSelectedIndex();

			if (numiterations > 1) {

				sequence_fragment[1] = sequence_textfield_2.getText().trim();

				mismatch[1] = Integer.parseInt(mismatchinput_2.getText().trim());

				// Distances are parsed untrimmed, which matches verify_valid_number: it also
				// rejects text with surrounding spaces.
				mindist[1] = Integer.parseInt(mindistinput_2.getText());

				maxdist[1] = Integer.parseInt(maxdistinput_2.getText());

			}

			if (numiterations > 2) {

				sequence_fragment[2] = sequence_textfield_3.getText().trim();

				mismatch[2] = Integer.parseInt(mismatchinput_3.getText().trim());

				mindist[2] = Integer.parseInt(mindistinput_3.getText());

				maxdist[2] = Integer.parseInt(maxdistinput_3.getText());

				// Stores the chooser's zero-based index: choosing " 1" for fragment 3 stores 0,
				// which is slot 0 of sequence_fragment.
				relative_to_which_fragment[2] = ref3.getSelectedIndex();

			}

			if (numiterations > 3) {

				sequence_fragment[3] = sequence_textfield_4.getText().trim();

				mismatch[3] = Integer.parseInt(mismatchinput_4.getText().trim());

				mindist[3] = Integer.parseInt(mindistinput_4.getText());

				maxdist[3] = Integer.parseInt(maxdistinput_4.getText());

				// Same copying as fragment 3, for fragment 4.
				relative_to_which_fragment[3] = ref4.getSelectedIndex();

			}

			if (numiterations > 4) {

				sequence_fragment[4] = sequence_textfield_5.getText().trim();

				mismatch[4] = Integer.parseInt(mismatchinput_5.getText().trim());

				mindist[4] = Integer.parseInt(mindistinput_5.getText());

				maxdist[4] = Integer.parseInt(maxdistinput_5.getText());

				// Same copying, for fragment 5.
				relative_to_which_fragment[4] = ref5.getSelectedIndex();

			}

			if (numiterations > 5) {

				sequence_fragment[5] = sequence_textfield_6.getText().trim();

				mismatch[5] = Integer.parseInt(mismatchinput_6.getText().trim());

				mindist[5] = Integer.parseInt(mindistinput_6.getText());

				maxdist[5] = Integer.parseInt(maxdistinput_6.getText());

				// Same copying, for fragment 6.
				relative_to_which_fragment[5] = ref6.getSelectedIndex();

			}

			if (numiterations > 6) {

				sequence_fragment[6] = sequence_textfield_7.getText().trim();

				mismatch[6] = Integer.parseInt(mismatchinput_7.getText().trim());

				mindist[6] = Integer.parseInt(mindistinput_7.getText());

				maxdist[6] = Integer.parseInt(maxdistinput_7.getText());

				// Same copying, for fragment 7.
				relative_to_which_fragment[6] = ref7.getSelectedIndex();

			}

			if (numiterations > 7) {

				sequence_fragment[7] = sequence_textfield_8.getText().trim();

				mismatch[7] = Integer.parseInt(mismatchinput_8.getText().trim());

				mindist[7] = Integer.parseInt(mindistinput_8.getText());

				maxdist[7] = Integer.parseInt(maxdistinput_8.getText());

				// Same copying, for fragment 8.
				relative_to_which_fragment[7] = ref8.getSelectedIndex();

			}

			if (numiterations > 8) {

				sequence_fragment[8] = sequence_textfield_9.getText().trim();

				mismatch[8] = Integer.parseInt(mismatchinput_9.getText().trim());

				mindist[8] = Integer.parseInt(mindistinput_9.getText());

				maxdist[8] = Integer.parseInt(maxdistinput_9.getText());

				// Same copying, for fragment 9.
				relative_to_which_fragment[8] = ref9.getSelectedIndex();

			}

			if (numiterations > 9) {

				sequence_fragment[9] = sequence_textfield_10.getText().trim();

				mismatch[9] = Integer.parseInt(mismatchinput_10.getText().trim());

				mindist[9] = Integer.parseInt(mindistinput_10.getText());

				maxdist[9] = Integer.parseInt(maxdistinput_10.getText());

				// Same copying for the last fragment; its slot 9 is the last in each array.
				relative_to_which_fragment[9] = ref10.getSelectedIndex();

			}

			// Disposes only after every slot up to numiterations has been filled, so a caller that
			// sees datagathered true finds the arrays complete.
			dispose();
		}

	}

	/**
	 * Accepts text that parses as a whole integer of zero or more: "12" and "0" pass, "-3", "1.5",
	 * " 5" and values beyond the int range fail.
	 */
	public boolean verify_valid_number (JTextField sequence_textfield) {

		boolean acceptabletag = false;

		// Empty text is rejected before parsing.
		if (sequence_textfield.getText().length() == 0) {

			return false;

		}

		String answerstring = sequence_textfield.getText();

		try {

			// The text is not trimmed, so any surrounding space makes parseInt throw, which the
			// catch below turns into false.
			int number = Integer.parseInt(answerstring);

			// Zero is accepted, so a distance of 0 is a valid entry.
			if (number >= 0) {

				acceptabletag = true;

			}

			else if (number < 0) {

				acceptabletag = false;

			}

		}

		catch (NumberFormatException e) {

			// Letters, spaces, decimals and values too large for an int all end here.
			acceptabletag = false;

		}

		return acceptabletag;

	}

	/**
	 * Accepts a fragment only when each character after trimming is a letter from the set A, C, G,
	 * T, M, R, W, S, Y, K, V, H, D, B, N, in either case. The loop stops at the first rejected
	 * character.
	 */
	public boolean verify_all_IUPAC (JTextField sequence_textfield) {

		boolean acceptabletag = true;

		// Only raw empty text is rejected here. Whitespace-only text trims to nothing, so the loop
		// never runs and the method returns true; verify_number_less_than_length then rejects it,
		// because a length of 0 exceeds no mismatch of zero or more.
		if (sequence_textfield.getText().length() == 0) {

			return false;

		}

		try {

			// Trimming allows spaces at either end of the fragment, but a space inside it, as in
			// "AC GT", is not a letter and fails.
			String modifiedstring = sequence_textfield.getText().trim();

			char[] characterarray = modifiedstring.toCharArray();

			for (int i = 0; i < characterarray.length; i++) {

				// Digits, punctuation and inner whitespace fail at once.
				if (! Character.isLetter(characterarray[i])) {

					acceptabletag = false;

					break;

				}

				else if (characterarray[i] == 'A' ||
						characterarray[i] == 'a' ||
						characterarray[i] == 'T' ||
						characterarray[i] == 't' ||
						characterarray[i] == 'C' ||
						characterarray[i] == 'c' ||
						characterarray[i] == 'G' ||
						characterarray[i] == 'g' ||
						characterarray[i] == 'M' ||
						characterarray[i] == 'm' ||
						characterarray[i] == 'R' ||
						characterarray[i] == 'r' ||
						characterarray[i] == 'W' ||
						characterarray[i] == 'w' ||
						characterarray[i] == 'S' ||
						characterarray[i] == 's' ||
						characterarray[i] == 'Y' ||
						characterarray[i] == 'y' ||
						characterarray[i] == 'K' ||
						characterarray[i] == 'k' ||
						characterarray[i] == 'V' ||
						characterarray[i] == 'v' ||
						characterarray[i] == 'H' ||
						characterarray[i] == 'h' ||
						characterarray[i] == 'D' ||
						characterarray[i] == 'd' ||
						characterarray[i] == 'B' ||
						characterarray[i] == 'b' ||
						characterarray[i] == 'N' ||
						characterarray[i] == 'n') {

					// The character is accepted; the flag stays true as long as every character
					// reaches this branch.
					acceptabletag = true;

				}

				else {

					// Letters outside the set, such as 'U', 'X' or 'E', fail here.
					acceptabletag = false;

					break;

				}

			}

		}

		catch (NumberFormatException e) {

			// Both catches return false rather than letting an exception reach the document
			// listener.
			return false;

		}

		catch (NullPointerException e) {

			return false;

		}

		// True only if the loop went through every character without a break.
		return acceptabletag;

	}

	/**
	 * Returns 0 for empty text, the number itself when every character is a digit, and otherwise
	 * the character count: "ACGT" gives 4, "25" gives 25, "2a" gives 2.
	 */
	public int calculate_length_of_String (JTextField sequence_textfield) {

		// Empty text returns 0 without parsing.
		if (sequence_textfield.getText().length() == 0) {

			return 0;

		}

		else {

			boolean alldigits = true;

			String answerstring = sequence_textfield.getText();

			char [] characterarray = answerstring.toCharArray();

			// The first non-digit ends the scan and switches the method to returning the length.
			for (int i = 0; i < characterarray.length; i++) {

				if (! Character.isDigit(characterarray[i])) {

					alldigits = false;

					break;

				}

			}

			if (alldigits == false) {

				// The count includes any spaces, because this text is not trimmed.
				return characterarray.length;

			}

			else {

				// A digit string beyond the int range, such as "99999999999", makes parseInt throw
				// a NumberFormatException, which is not caught here.
				return Integer.parseInt(answerstring);

			}

		}

	}

	// True when the number in the first field is zero or more and smaller than the length of the second field's text
	public boolean verify_number_less_than_length
		(JTextField number_textfield, JTextField string_textfield) {

			// Both emptiness checks use the raw text, so text of only spaces gets past them and is
			// handled after trimming.
			if (number_textfield.getText().length() == 0) {

				return false;

			}

			if (string_textfield.getText().length() == 0) {

				return false;

			}

			try {

				// Both fields are trimmed before use, which matches how Proceed trims the mismatch
				// and the fragment before storing them.
				String modifiedstring1 = number_textfield.getText().trim();

				String modifiedstring2 = string_textfield.getText().trim();

				char []characterarray = modifiedstring2.toCharArray();

				// Non-numeric mismatch text such as "x" throws here, and the catch below returns
				// false.
				int number = Integer.parseInt(modifiedstring1);

				// Both strings were trimmed first. For "ACGT", a mismatch of 3 passes and a
				// mismatch of 4 or of -1 fails, so at least one position must always match.
				if (characterarray.length > number && number >= 0) {

					return true;

				}

				else {

					return false;

				}

			}

			catch (NumberFormatException e) {

				// A mismatch that does not parse disables Proceed, in the same way as an
				// out-of-range mismatch.
				return false;

			}

			catch (NullPointerException e) {

				return false;

			}

		}

}
