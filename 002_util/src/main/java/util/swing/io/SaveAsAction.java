/*
 * Action, labeled with the localized save-as text, that opens a save dialog. Each action builds
 * one file chooser, which writes the approved file into the given file model.
 */
package util.swing.io;

import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import util.LocaleUtil;
import util.swing.SwingUtilities;

public class SaveAsAction extends AbstractAction {
	private final JFileChooser fileChooser;

	public SaveAsAction(final ValueModel fileModel) {
		super(LocaleUtil.GetString("SaveAs"));
		this.fileChooser = getFileChooser(fileModel);
	}

	private static JFileChooser getFileChooser(final ValueModel fileModel) {
		final JFileChooser fileChooser = new JFileChooser() {
			// Stores the chosen file in the model before closing the dialog
			@Override
			public void approveSelection() {
				fileModel.setValue(getSelectedFile());
				super.approveSelection();
			}
		};

		// The chooser starts on the model's file as read at construction; the model value must be
		// a File or null, or the cast throws.
		fileChooser.setSelectedFile((File) fileModel.getValue());

		return fileChooser;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		// The result is not used: approval has already stored the file in the model, and
		// cancelling leaves the model unchanged.
		this.fileChooser.showSaveDialog(SwingUtilities.getWindowAncestor(event.getSource()));
	}
}
