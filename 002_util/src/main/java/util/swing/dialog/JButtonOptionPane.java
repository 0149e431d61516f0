/*
 * Button that, when clicked, sets itself as the value of the nearest enclosing JOptionPane, which
 * ends a dialog built with the button as a custom option. Every constructor installs this
 * behaviour, so an action passed in only supplies the label and icon.
 */
package util.swing.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class JButtonOptionPane extends JButton {
	public JButtonOptionPane() {
		initializeAction();
	}

	public JButtonOptionPane(final Icon icon) {
		super(icon);
		initializeAction();
	}

	public JButtonOptionPane(final String text) {
		super(text);
		initializeAction();
	}

	public JButtonOptionPane(final Action action) {
		super(action);
		initializeAction();
	}

	public JButtonOptionPane(final String text, final Icon icon) {
		super(text, icon);
		initializeAction();
	}

	/**
	 * The new action is built from the current text and icon because setAction copies the action's
	 * name and icon onto the button and would otherwise clear the constructor's label.
	 */
	private void initializeAction() {

		this.setAction(new AbstractAction(getText(), getIcon()) {
			@Override
			public void actionPerformed(final ActionEvent event) {
				setOptionPaneValue();
			}
		});
	}

	public void setOptionPaneValue() {

		// Outside a JOptionPane the lookup returns null and the click does nothing.
		final JOptionPane optionPane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, JButtonOptionPane.this);

		if (optionPane != null) {
			optionPane.setValue(JButtonOptionPane.this);
		}
	}
}
