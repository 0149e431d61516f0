package util.swing.dialog.validation;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;

import java.awt.Component;

import javax.swing.JOptionPane;

public class JOptionPaneValidationResult {

	/** Shows the messages of the result, as an error or a warning after its severity. */
	public static void show(final Component parentComponent, final ValidationResult result) {
		final int messageType = result.getSeverity() == Severity.ERROR ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE;
		JOptionPane.showMessageDialog(parentComponent, result.getMessagesText(), null, messageType);
	}
}
