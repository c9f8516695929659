/*
 * Shows a small dialog that lists each nucleotide code letter beside the bases it can stand for,
 * one label per row.
 */
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

	//===========
	// Chart Dialog
	//===========
	class Chart extends JDialog
	{
		/**
		 * Builds the whole dialog at once, but the caller must still make it visible.
		 */
		public Chart()
		{
			setSize(200,300);
			this.setTitle("Nucleotide Conversions");
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			JPanel panel = new JPanel();
			// BoxLayout takes the panel it lays out as its target, so the panel has to exist
			// before the layout is made.
			panel.setLayout(new BoxLayout (panel,BoxLayout.Y_AXIS));
			getContentPane ().add(panel);
			JLabel aLabel = new JLabel("A = A");
			JLabel tLabel = new JLabel("T = T");
			JLabel cLabel = new JLabel("C = C");
			JLabel gLabel = new JLabel("G = G");
			JLabel kLabel = new JLabel("K = T or G");
			JLabel mLabel = new JLabel("M = C or A");
			JLabel yLabel = new JLabel("Y = C or T");
			JLabel wLabel = new JLabel("W = T or A");
			JLabel sLabel = new JLabel("S = G or C");
			JLabel rLabel = new JLabel("R = A or G");
			JLabel bLabel = new JLabel("B = G or C or T");
			JLabel hLabel = new JLabel("H = A or C or T");
			JLabel dLabel = new JLabel("D = A or G or T");
			JLabel vLabel = new JLabel("V = A or C or G");
			JLabel nLabel = new JLabel("N = A or C or G or T");
			// Rows appear top to bottom in the order they are added: the plain bases, then the
			// two-base, three-base and four-base codes.
			panel.add (aLabel);
			panel.add (tLabel);
			panel.add (cLabel);
			panel.add (gLabel);
			panel.add (kLabel);
			panel.add (mLabel);
			panel.add (yLabel);
			panel.add (wLabel);
			panel.add (sLabel);
			panel.add (rLabel);
			panel.add (bLabel);
			panel.add (hLabel);
			panel.add (dLabel);
			panel.add (vLabel);
			panel.add (nLabel);
		}
	}
