/*
 * Asks whether an existing file should be replaced, using localized text and the look and feel's
 * Yes and No labels, with No preselected; replaceFile is true only when Yes is chosen.
 */
package util.swing.dialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import util.LocaleUtil;

public class JOptionPaneFileExist {

	/**
	 * Yes is at index 0 and No at index 1, so choosing Yes returns 0, which equals YES_OPTION; No
	 * or closing the window does not.
	 */
	private static Object[] options = { UIManager.getString("OptionPane.yesButtonText"), UIManager.getString("OptionPane.noButtonText"), };

	public static int show(final Component parentComponent, final File file) {
		return JOptionPane.showOptionDialog(parentComponent, String.format(LocaleUtil.GetString("%sAlreadyExist.text"), file) + ".\n" + LocaleUtil.GetString("DoYouWantToReplaceIt.text") + " ?", null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, JOptionPaneFileExist.options, JOptionPaneFileExist.options[1]);
	}

	public static boolean replaceFile(final Component parentComponent, final File file) {
		return JOptionPaneFileExist.show(parentComponent, file) == JOptionPane.YES_OPTION;
	}
}
