/*
 * Shows a Throwable in a modal error dialog. A per-user preference for this package chooses
 * between a dialog with a collapsible stack trace and a plain message dialog. Both paths take
 * their text from getMessage, which prefers the caller's message, then the throwable's own
 * message, then its class name. Both return showOptionDialog's result.
 */
package util.swing.dialog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class JOptionPaneException {
	private static final String SHOW_DETAILS = "show.details";

	public static int show(final Component parentComponent, final Throwable throwable) {
		return JOptionPaneException.show(parentComponent, throwable, null, null);
	}

	public static int show(final Component parentComponent, final Throwable throwable, final String message) {
		return JOptionPaneException.show(parentComponent, throwable, message, null);
	}

	public static int show(final Component parentComponent, final Throwable throwable, final String message, final String title) {
		final Preferences preferences = Preferences.userNodeForPackage(JOptionPaneException.class);

		// A missing preference counts as true, so the details dialog is used unless false has been
		// stored.
		if (preferences.getBoolean(JOptionPaneException.SHOW_DETAILS, true)) {
			return JOptionPaneException.showDetails(parentComponent, throwable, message, title);
		}

		// With DEFAULT_OPTION and no custom options the look and feel supplies a single OK button,
		// so the result is 0 for OK or CLOSED_OPTION if the window is closed.
		return JOptionPane.showOptionDialog(parentComponent, JOptionPaneException.getMessage(throwable, message), title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, null, null);
	}

	private static int showDetails(final Component parentComponent, final Throwable throwable, final String message, final String title) {
		final StringWriter stringWriter = new StringWriter();
		// The whole printed trace, including any causes, becomes the text of the read-only area,
		// which is 20 rows by 40 columns.
		throwable.printStackTrace(new PrintWriter(stringWriter));

		final JTextArea textArea = new JTextArea(stringWriter.toString(), 20, 40);
		textArea.setEditable(false);

		final JScrollPane scrollPane = new JScrollPane(textArea);
		scrollPane.setBorder(BorderFactory.createTitledBorder("Exception details"));
		// The trace starts hidden until the checkbox reveals it.
		scrollPane.setVisible(false);

		// Toggles the stack trace panel and resizes the dialog to fit
		final JCheckBox details = new JCheckBox("Show details");
		details.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event) {
				// Besides toggling the panel, each click also prints the trace to standard error.
				throwable.printStackTrace();
				scrollPane.setVisible(!scrollPane.isVisible());
				// pack resizes the dialog to its new preferred size, so it grows when the trace
				// appears and shrinks when it hides again.
				SwingUtilities.windowForComponent(scrollPane).pack();
			}
		});

		// This button sets itself as the pane's value, so clicking it returns index 0 of the
		// options array; closing the window returns CLOSED_OPTION.
		final JButtonOptionPane ok = new JButtonOptionPane("Ok");

		// An array message stacks the text, the checkbox and the hidden trace panel vertically in
		// the dialog.
		return JOptionPane.showOptionDialog(parentComponent, new Object[] { JOptionPaneException.getMessage(throwable, message), details, scrollPane }, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { ok }, ok);
	}

	private static String getMessage(final Throwable throwable, final String message) {
		// Example: with a null message and an exception whose message is empty, the text is the
		// class name, such as java.lang.IllegalStateException.
		return message != null ? message : ((throwable.getMessage() != null) && !throwable.getMessage().isEmpty() ? throwable.getMessage() : throwable.getClass().getName());
	}
}
