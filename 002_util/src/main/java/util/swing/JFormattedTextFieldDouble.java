/*
 * A text field that parses and shows its value as a Double.
 */
package util.swing;

import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.text.NumberFormatter;

/** A formatted field whose value is a Double. */
public class JFormattedTextFieldDouble extends JFormattedTextField {

	public JFormattedTextFieldDouble() {
		super(JFormattedTextFieldDouble.createFormatter());
	}

	private static NumberFormatter createFormatter() {
		// Shows one to four decimals, so 2 appears as 2.0 and 1.23456 as 1.2346.
		final NumberFormatter formatter = new NumberFormatter(new DecimalFormat("0.0###"));
		formatter.setValueClass(Double.class);
		return formatter;
	}
}
