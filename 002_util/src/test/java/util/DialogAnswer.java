package util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

/** Answers the next dialog that shows a component of a given type, as a person would, in the event thread. */
public class DialogAnswer {

	/**
	 * Returns at once. A daemon thread checks the showing windows every 50 ms, up to 200 times
	 * (about 10 s), answers the first match and stops. If no match shows, nothing is answered.
	 */
	public static <C extends Component> void answer(final Class<C> type, final Consumer<C> answer) {
		final Thread thread = new Thread(() -> {
			try {
				for (int tries = 0; tries < 200; tries++) {
					for (final Window window : Window.getWindows()) {
						final C component = window.isShowing() ? DialogAnswer.find(type, window) : null;
						if (component != null) {
							// a moment after it shows, as its own shown event resets an option pane's value
							Thread.sleep(200);
							// Swing components are touched only on the event thread.
							SwingUtilities.invokeLater(() -> answer.accept(component));
							return;
						}
					}
					Thread.sleep(50);
				}
			} catch (final InterruptedException e) {
				return;
			}
		});
		// As a daemon, a thread still waiting for a dialog does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	private static <C extends Component> C find(final Class<C> type, final Component component) {
		// Searches depth first, testing the component itself before its children.
		if (type.isInstance(component)) {
			return type.cast(component);
		}
		if (component instanceof Container) {
			for (final Component child : ((Container) component).getComponents()) {
				final C found = DialogAnswer.find(type, child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
