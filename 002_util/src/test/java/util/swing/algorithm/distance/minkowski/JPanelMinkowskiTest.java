/*
 * Drives the Minkowski panel and the validation layer around its model: binding the panel, marking
 * its field on an error, and guarding OK with a validator. Each test gets a fresh model, panel and
 * counting actions, and the dialog tests answer the option pane ahead of time through DialogAnswer
 * so the modal dialog closes by itself.
 */
package util.swing.algorithm.distance.minkowski;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.view.ValidationComponentUtils;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Test;

import util.CountingAction;
import util.DialogAnswer;
import util.algorithm.distance.minkowski.Minkowski;
import util.algorithm.distance.minkowski.MinkowskiModel;
import util.algorithm.distance.minkowski.MinkowskiValidator;
import util.jgoodies.validation.DefaultBeanValidationSupport;
import util.jgoodies.validation.ValidationResultAdapter;
import util.jgoodies.validation.range.RangeUtils;
import util.swing.DefaultActionSupport;

public class JPanelMinkowskiTest {
	private final MinkowskiModel model = new MinkowskiModel();
	private final JPanelMinkowski panel = new JPanelMinkowski();
	private final CountingAction ok = new CountingAction("OK");
	private final CountingAction cancel = new CountingAction("Cancel");

	/**
	 * Binds the panel to an adapter over the model and returns its second component, the power
	 * field; the first is its label.
	 */
	private JFormattedTextField bindField() {
		this.panel.bind(new MinkowskiAdapter(this.model));
		return (JFormattedTextField) this.panel.getComponent(1);
	}

	/**
	 * Wraps OK and Cancel in a validation support that checks the model with the given validator
	 * before OK may run.
	 */
	private Action[] validatedActions(final Validator<Minkowski> validator) {
		return new DefaultBeanValidationSupport<Minkowski>(this.model, validator, new DefaultActionSupport(new Action[] { this.ok, this.cancel })).getActions();
	}

	@Test
	public void panelEditsThePower() throws Exception {
		final JFormattedTextField field = bindField();
		assertEquals("Power", ((JLabel) this.panel.getComponent(0)).getText());
		assertEquals("2.0", field.getText());

		// The binding goes both ways: a committed edit sets the model, and a model change rewrites
		// the field text.
		field.setText("3");
		field.commitEdit();
		assertEquals(3.0, this.model.getPower(), 0);
		this.model.setPower(4.5);
		assertEquals("4.5", field.getText());
	}

	@Test
	public void adapterMarksTheFieldOfAnError() {
		final JFormattedTextField field = bindField();
		// The adapter is built only for its effect on the panel: an out-of-range power paints the
		// field with the error background, and a valid one removes it.
		new ValidationResultAdapter(this.panel, new DefaultBeanValidationSupport<Minkowski>(this.model, new MinkowskiValidator(), new DefaultActionSupport(new Action[] { this.ok, this.cancel })));

		this.model.setPower(0.5);
		assertEquals(ValidationComponentUtils.getErrorBackground(), field.getBackground());
		this.model.setPower(3);
		assertNotEquals(ValidationComponentUtils.getErrorBackground(), field.getBackground());
	}

	@Test(timeout = 10000)
	public void okShowsTheMessagesAndIsBlockedOnErrors() {
		final AtomicReference<Object> shown = new AtomicReference<>();
		final ActionEvent event = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null);
		final Action[] actions = validatedActions(new MinkowskiValidator());

		this.model.setPower(0.5);
		// Answers the next option pane with OK and records its message, so the blocked OK call
		// returns without waiting on a user.
		DialogAnswer.answer(JOptionPane.class, pane -> {
			shown.set(pane.getMessage());
			pane.setValue(JOptionPane.OK_OPTION);
		});
		actions[0].actionPerformed(event);
		assertTrue(String.valueOf(shown.get()).startsWith("'Power' in range"));
		assertEquals(0, this.ok.count);
		// Cancel is not held back by the error and runs its action.
		actions[1].actionPerformed(event);
		assertEquals(1, this.cancel.count);

		this.model.setPower(3);
		shown.set(null);
		// With a valid power no dialog opens, so shown stays null and OK runs.
		actions[0].actionPerformed(event);
		assertNull(shown.get());
		assertEquals(1, this.ok.count);
	}

	@Test(timeout = 10000)
	public void okGoesOnAfterShowingAWarning() {
		final Validator<Double> atLeastOne = RangeUtils.atLeastValidator("Power", Severity.WARNING, 1.0);
		// The lambda adapts a Double validator to the whole bean by checking its power; a WARNING
		// is shown, and then OK still runs.
		final Action[] actions = validatedActions(minkowski -> atLeastOne.validate(minkowski.getPower()));
		final AtomicReference<Integer> messageType = new AtomicReference<>();

		this.model.setPower(0.5);
		DialogAnswer.answer(JOptionPane.class, pane -> {
			messageType.set(pane.getMessageType());
			pane.setValue(JOptionPane.OK_OPTION);
		});
		actions[0].actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
		assertEquals(Integer.valueOf(JOptionPane.WARNING_MESSAGE), messageType.get());
		assertEquals(1, this.ok.count);
	}
}
