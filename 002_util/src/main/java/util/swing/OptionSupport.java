package util.swing;

/** Options and initial option to give to a JOptionPane. */
public interface OptionSupport {
	Object[] getOptions();

	Object getInitialOption();
}
