/*
 * Action that, fired from a component inside a JOptionPane, sets that component as the pane's
 * value, ending a dialog that uses it as an option. The factories label OK and Cancel actions with
 * the look and feel's option pane button texts.
 */
package util.swing.dialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JOptionPaneAction extends AbstractAction {

	public JOptionPaneAction(final String name) {
		super(name);
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		// The event source must be a Component or the cast throws; with no enclosing JOptionPane
		// nothing happens.
		final JOptionPane optionPane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, (Component) event.getSource());

		if (optionPane != null) {
			optionPane.setValue(event.getSource());
		}
	}

	public static Action createOkAction() {
		return new JOptionPaneAction(UIManager.getString("OptionPane.okButtonText"));
	}

	public static Action createCancelAction() {
		return new JOptionPaneAction(UIManager.getString("OptionPane.cancelButtonText"));
	}

	/**
	 * OK comes first and Cancel second, and JOptionPaneOption keeps this order when it wraps them
	 * in buttons.
	 */
	public static Action[] createOkCancelActions() {
		return new Action[] { JOptionPaneAction.createOkAction(), JOptionPaneAction.createCancelAction() };
	}
}
