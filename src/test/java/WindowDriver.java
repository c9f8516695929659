import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows as a user does: the New Search menu item, the count prompt, the
 * fields of Query_Input_Dialog, the file chooser and Start Search, then reads the main window.
 */
class WindowDriver
{
	final JDSA_TopLevel_Framework main;
	volatile boolean menuDone;

	WindowDriver(JDSA_TopLevel_Framework main)
	{
		this.main = main;
	}

	WindowDriver()
	{
		this(onEdt(() -> { JDSA_TopLevel_Framework m = new JDSA_TopLevel_Framework(); m.setVisible(true); return m; }));
	}

	static <T> T onEdt(Callable<T> c)
	{
		AtomicReference<T> r = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> { try { r.set(c.call()); } catch (Exception e) { throw new RuntimeException(e); } });
		}
		catch (Exception e) { throw new RuntimeException(e); }
		return r.get();
	}

	static void run(Runnable r)
	{
		onEdt(() -> { r.run(); return null; });
	}

	/** Waits for a showing component of the type that passes the check. */
	static <T extends Component> T find(Class<T> type, Predicate<T> check)
	{
		for (int tries = 0; tries < 200; tries++) {
			T found = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					T c = search(w, type, check);
					if (c != null) return c;
				}
				return null;
			});
			if (found != null) return found;
			try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	static <T extends Component> T search(Component c, Class<T> type, Predicate<T> check)
	{
		if (!c.isShowing()) return null;
		if (type.isInstance(c) && check.test(type.cast(c))) return type.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = search(child, type, check);
				if (found != null) return found;
			}
		}
		return null;
	}

	static AbstractButton button(Container in, String text)
	{
		return search(in, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/** Answers the open option pane with the given choice, or cancels it when choice is null. */
	static void answer(String choice)
	{
		JOptionPane pane = find(JOptionPane.class, p -> true);
		run(() -> {
			JComboBox<?> box = search(pane, JComboBox.class, b -> true);
			if (choice != null) box.setSelectedItem(choice);
			button(pane, choice == null ? "Cancel" : "OK").doClick();
		});
	}

	/** New > New Search..., answering the count prompt; the fragment dialog, or null when none opens. */
	Query_Input_Dialog newSearch(String count)
	{
		clickNewSearch();
		answer(count);
		if (count == null || count.equals("0")) {
			waitMenuDone();
			return null;
		}
		return find(Query_Input_Dialog.class, d -> true);
	}

	/** New > New Search..., leaving the count prompt open. */
	void clickNewSearch()
	{
		menuDone = false;
		SwingUtilities.invokeLater(() -> { main.getJMenuBar().getMenu(0).getItem(0).doClick(); menuDone = true; });
	}

	void waitMenuDone()
	{
		for (int tries = 0; tries < 400 && !menuDone; tries++) {
			try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		if (!menuDone) throw new AssertionError("the search did not end");
	}

	/** Change File(s)/List, the source ("Local File or Files" or "Pull Files from NCBI"), then the chooser. */
	static void choose(Query_Input_Dialog d, String source, File... files)
	{
		SwingUtilities.invokeLater(() -> button(d, "Change File(s)/List").doClick());
		answer(source);
		JFileChooser chooser = find(JFileChooser.class, c -> true);
		run(() -> { chooser.setSelectedFiles(files); chooser.approveSelection(); });
		// The dialog's handler goes on once the chooser's loop ends: let it finish.
		run(() -> { });
	}

	/**
	 * Types one fragment panel's fields: fragment, mismatch, then for #2 on minimum and maximum
	 * distance, and for #3 on the reference fragment (1-based, null keeps the default).
	 */
	static void fragment(Query_Input_Dialog d, int number, String seq, Object mismatch, int min, int max, Integer ref)
	{
		run(() -> {
			Container panel = fragmentField(d, number).getParent();
			JTextField[] fields = new JTextField[4];
			int n = 0;
			for (Component c : panel.getComponents()) {
				if (c instanceof JTextField) fields[n++] = (JTextField) c;
				if (c instanceof JComboBox && ref != null) ((JComboBox<?>) c).setSelectedIndex(ref - 1);
			}
			fields[1].setText("" + mismatch);
			if (number > 1) { fields[2].setText("" + min); fields[3].setText("" + max); }
			fields[0].setText(seq);
		});
	}

	static JTextField fragmentField(Query_Input_Dialog d, int number)
	{
		JTextField[] seqs = { d.sequence_textfield_1, d.sequence_textfield_2, d.sequence_textfield_3, d.sequence_textfield_4, d.sequence_textfield_5,
			d.sequence_textfield_6, d.sequence_textfield_7, d.sequence_textfield_8, d.sequence_textfield_9, d.sequence_textfield_10 };
		return seqs[number - 1];
	}

	static boolean proceedEnabled(Query_Input_Dialog d)
	{
		return onEdt(() -> button(d, "Proceed").isEnabled());
	}

	/** Proceed, then Start Search; returns the search dialog once the search has run. */
	JDSASearch start(Query_Input_Dialog d)
	{
		run(() -> button(d, "Proceed").doClick());
		JDSASearch s = find(JDSASearch.class, x -> true);
		run(() -> s.gosearch.doClick());
		return s;
	}

	/** A whole search of local files: Proceed, Start Search, and the text appended to the main window. */
	String search(Query_Input_Dialog d)
	{
		String before = text();
		start(d);
		waitMenuDone();
		return text().substring(before.length());
	}

	static void close(Window w)
	{
		run(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	String text()
	{
		return onEdt(() -> main.outputlist.getText());
	}

	static File resource(String name)
	{
		return new File("src/test/resources/" + name);
	}
}
