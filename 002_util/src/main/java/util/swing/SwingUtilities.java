package util.swing;

import java.awt.Component;
import java.awt.Window;

public class SwingUtilities {

	/** @return the window of an event source, or null when the source is no component or in no window */
	public static Window getWindowAncestor(final Object source) {
		return source instanceof Component ? javax.swing.SwingUtilities.getWindowAncestor((Component) source) : null;
	}
}
