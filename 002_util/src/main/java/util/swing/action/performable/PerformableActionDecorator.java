/*
 * Wraps a Swing Action so that a PerformableActionListener first decides whether the wrapped
 * action runs. Any Throwable from that check or from the wrapped action is caught and shown in an
 * error dialog over the event source's window instead of propagating to the event thread.
 */
package util.swing.action.performable;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import util.swing.ActionDecorator;
import util.swing.SwingUtilities;
import util.swing.dialog.JOptionPaneException;

public class PerformableActionDecorator extends ActionDecorator {
	private final PerformableActionListener performableActionListener;

	public PerformableActionDecorator(final Action action, final PerformableActionListener performableActionListener) {
		super(action);
		this.performableActionListener = performableActionListener;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		try {
			if (this.performableActionListener.isActionPerformed(event)) {
				super.actionPerformed(event);
			}
		} catch (final Throwable throwable) {
			JOptionPaneException.show(SwingUtilities.getWindowAncestor(event.getSource()), throwable);
		}
	}
}
