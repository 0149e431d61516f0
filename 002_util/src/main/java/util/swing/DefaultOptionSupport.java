package util.swing;

import util.swing.dialog.JOptionPaneOption;

/** One option button an action; the first one is the initial option. */
public class DefaultOptionSupport implements OptionSupport {
	private final Object[] options;

	public DefaultOptionSupport(final ActionSupport actionSupport) {
		this.options = JOptionPaneOption.createOptions(actionSupport.getActions());
	}

	@Override
	public Object[] getOptions() {
		return this.options;
	}

	@Override
	public Object getInitialOption() {
		return this.options[0];
	}
}
