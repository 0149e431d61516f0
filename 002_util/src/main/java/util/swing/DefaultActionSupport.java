/*
 * Holds a fixed array of actions and returns that same array, not a copy, on every call.
 */
package util.swing;

import javax.swing.Action;

public class DefaultActionSupport implements ActionSupport {
	private final Action[] actions;

	public DefaultActionSupport(final Action[] actions) {
		this.actions = actions;
	}

	@Override
	public Action[] getActions() {
		return this.actions;
	}
}
