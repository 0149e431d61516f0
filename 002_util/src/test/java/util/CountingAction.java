package util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** An action that counts how often it is performed. */
public class CountingAction extends AbstractAction {
	/**
	 * The number of times actionPerformed has run since construction.
	 */
	public int count;

	public CountingAction(final String name) {
		super(name);
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		this.count++;
	}
}
