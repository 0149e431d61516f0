/*
 * Panel with a label and a numeric field for the power of a Minkowski distance. The getters build
 * each component lazily, initialize places both in one row, and bind ties the field to the
 * adapter's power property so edits reach the bean. The field also carries the validation message
 * key, so validation results for the power can be matched to it.
 */
package util.swing.algorithm.distance.minkowski;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.validation.view.ValidationComponentUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import util.LocaleUtil;
import util.algorithm.distance.minkowski.Minkowski;
import util.swing.JFormattedTextFieldDouble;

public class JPanelMinkowski extends JPanel {

	private JLabel labelPower;
	private JFormattedTextFieldDouble fieldPower;

	public JPanelMinkowski() {
		initialize();
	}

	private void initialize() {
		final GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(this.getLabelPower(), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		// REMAINDER makes the field end the row, left-aligned beside the right-aligned label; both
		// weights are 0, so neither grows when the panel widens.
		this.add(this.getFieldPower(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(MinkowskiAdapter minkowskiAdapter) {
		// getModel returns the adapter's value model for the power property, and binding the
		// formatted field to it keeps the field and the bean property in step.
		Bindings.bind(getFieldPower(), minkowskiAdapter.getModel(Minkowski.PROPERTY_POWER));
	}

	private JLabel getLabelPower() {
		if (this.labelPower == null) {
			this.labelPower = new JLabel(LocaleUtil.GetString(Minkowski.LABEL_POWER));
		}

		return this.labelPower;
	}

	private JFormattedTextFieldDouble getFieldPower() {
		if (this.fieldPower == null) {
			this.fieldPower = new JFormattedTextFieldDouble();
			this.fieldPower.setColumns(5);
			ValidationComponentUtils.setMessageKey(this.fieldPower, Minkowski.KEY_POWER);
		}

		return this.fieldPower;
	}
}
