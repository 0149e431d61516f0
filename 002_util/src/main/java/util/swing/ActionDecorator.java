/*
 * Wraps another action and forwards each Action call to it unchanged, so subclasses can override
 * single calls and keep the rest forwarded.
 */
package util.swing;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/** An action that hands everything to the action it decorates. */
public class ActionDecorator implements Action {
	/**
	 * Set once, and it holds all state, such as enabled and values, rather than the decorator.
	 */
	private final Action action;

	public ActionDecorator(final Action action) {
		this.action = action;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		this.action.actionPerformed(event);
	}

	@Override
	public Object getValue(final String key) {
		return this.action.getValue(key);
	}

	@Override
	public void putValue(final String key, final Object value) {
		this.action.putValue(key, value);
	}

	@Override
	public void setEnabled(final boolean enabled) {
		this.action.setEnabled(enabled);
	}

	@Override
	public boolean isEnabled() {
		return this.action.isEnabled();
	}

	/**
	 * Listeners are registered on the wrapped action, so they also hear changes made through this
	 * decorator.
	 */
	@Override
	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		this.action.addPropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		this.action.removePropertyChangeListener(listener);
	}
}
