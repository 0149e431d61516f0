/*
 * Binds a Minkowski model to its editing panel and connects a validator and the dialog's actions
 * through validation support. It then shows the panel in an option dialog whose buttons are built
 * from those actions. The power is printed only if the first option is chosen.
 */
package util.example;

import javax.swing.JOptionPane;

import util.algorithm.distance.minkowski.Minkowski;
import util.algorithm.distance.minkowski.MinkowskiModel;
import util.algorithm.distance.minkowski.MinkowskiValidator;
import util.jgoodies.validation.DefaultBeanValidationSupport;
import util.jgoodies.validation.ValidationResultAdapter;
import util.swing.DefaultActionSupport;
import util.swing.DefaultOptionSupport;
import util.swing.algorithm.distance.minkowski.JPanelMinkowski;
import util.swing.algorithm.distance.minkowski.MinkowskiAdapter;
import util.swing.dialog.JOptionPaneAction;

/** Edits the power of a Minkowski distance in an option pane, and prints it when OK closes the pane. */
public class MinkowskiExample {

	public static void main(final String[] args) {
		final Minkowski minkowski = new MinkowskiModel();
		final JPanelMinkowski panel = new JPanelMinkowski();
		panel.bind(new MinkowskiAdapter(minkowski));

		final DefaultBeanValidationSupport<Minkowski> validationSupport = new DefaultBeanValidationSupport<Minkowski>(minkowski, new MinkowskiValidator(), new DefaultActionSupport(JOptionPaneAction.createOkCancelActions()));
		// The reference is dropped because the adapter is needed only for what its constructor
		// does.
		new ValidationResultAdapter(panel, validationSupport);
		final DefaultOptionSupport options = new DefaultOptionSupport(validationSupport);

		// showOptionDialog returns the index of the chosen option, or -1 if the dialog is closed,
		// so only the first option prints.
		if (JOptionPane.showOptionDialog(null, panel, "Minkowski", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options.getOptions(), options.getInitialOption()) == 0) {
			System.out.println(minkowski.getPower());
		}
		// Ends the JVM whatever the choice, since Swing's threads may otherwise keep it running.
		System.exit(0);
	}
}
