/*
 * Wraps actions in JButtons so they can serve as JOptionPane custom options, keeping the array
 * order. The OK and Cancel buttons use JOptionPaneAction, which sets the clicked button as the
 * pane's value.
 */
package util.swing.dialog;

import com.google.common.base.Function;
import com.google.common.collect.Iterators;

import javax.swing.Action;
import javax.swing.JButton;

public class JOptionPaneOption {

	public static Object[] createOkCancelOptions() {
		return JOptionPaneOption.createOptions(JOptionPaneAction.createOkCancelActions());
	}

	public static Object[] createOptions(final Action[] actions) {
		return Iterators.toArray(Iterators.transform(Iterators.forArray(actions), new Function<Action, Object>() {
			@Override
			public Object apply(final Action action) {
				return new JButton(action);
			}
		}), Object.class);
	}
}
