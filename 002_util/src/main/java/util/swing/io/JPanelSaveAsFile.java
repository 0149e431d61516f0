/*
 * Panel with a read-only field showing a chosen file's name, next to a save-as button. The getters
 * build the components lazily, so initialize and bind work on the same instances. bind shows the
 * file model as a name in the field and as a full path in its tooltip, and gives the button the
 * supplied action.
 */
package util.swing.io;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import util.jgoodies.binding.value.FileConverterUtils;

public class JPanelSaveAsFile extends JPanel {
	private JTextField fieldFileName;
	private JButton buttonSaveAs;

	public JPanelSaveAsFile() {
		initialize();
	}

	private void initialize() {
		final GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// The field sits first in the row with a 5-pixel gap before the button; both weights are
		// 0, so neither grows with the panel.
		this.add(this.getFieldFileName(), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		this.add(this.getButtonSaveAs(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(final ValueModel fileModel, final Action saveAsAction) {
		Bindings.bind(getFieldFileName(), FileConverterUtils.toNameConverter(fileModel));
		// connectAndUpdate copies the current path into toolTipText at once and then follows later
		// changes, so the tooltip is right before the file first changes.
		PropertyConnector.connectAndUpdate(FileConverterUtils.toPathConverter(fileModel), getFieldFileName(), "toolTipText");
		// The field only displays the model; it cannot be edited or focused, so the file changes
		// only through the model.
		getFieldFileName().setEditable(false);
		getFieldFileName().setFocusable(false);
		// setAction also takes the button's text from the action's name.
		getButtonSaveAs().setAction(saveAsAction);
	}

	private JTextField getFieldFileName() {
		if (this.fieldFileName == null) {
			this.fieldFileName = new JTextField();
			this.fieldFileName.setColumns(25);
		}

		return this.fieldFileName;
	}

	private JButton getButtonSaveAs() {
		if (this.buttonSaveAs == null) {
			this.buttonSaveAs = new JButton();
		}

		return this.buttonSaveAs;
	}
}
