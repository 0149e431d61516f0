/*
 * Wraps a Swing Action so that a ThrowableActionListener runs first and the wrapped action runs
 * only if that listener returns normally. A Throwable from either step is caught and shown in an
 * error dialog over the event source's window.
 */
package util.swing.action.throwable;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import util.swing.ActionDecorator;
import util.swing.SwingUtilities;
import util.swing.dialog.JOptionPaneException;

public class ThrowableActionDecorator extends ActionDecorator {
	private final ThrowableActionListener throwableActionListener;

	public ThrowableActionDecorator(final Action action, final ThrowableActionListener throwableActionListener) {
		super(action);
		this.throwableActionListener = throwableActionListener;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		try {
			this.throwableActionListener.actionPerformed(event);
			super.actionPerformed(event);
		} catch (final Throwable throwable) {
			JOptionPaneException.show(SwingUtilities.getWindowAncestor(event.getSource()), throwable);
		}
	}
}
