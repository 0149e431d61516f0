/*
 * Checks the Minkowski power bean: its decorators pass power changes on to listeners until
 * released, the observable decorator registers named listeners on the bean itself, and the
 * validator rejects a power below the minimum.
 */
package util.algorithm.distance.minkowski;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jgoodies.validation.ValidationResult;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import util.jgoodies.common.bean.ObservableBean2Decorator;

public class MinkowskiTest {

	@Test
	public void decoratorsSetThePowerAndPassItsChangesOn() {
		final MinkowskiModel model = new MinkowskiModel();
		final List<PropertyChangeEvent> events = new ArrayList<>();
		final List<PropertyChangeEvent> beanChanges = new ArrayList<>();
		final MinkowskiDecorator decorator = new MinkowskiDecorator(model);
		decorator.addPropertyChangeListener(events::add);
		// The anonymous subclass records the bean changes this decorator is told of.
		final MinkowskiChangeSupportDecorator changeSupport = new MinkowskiChangeSupportDecorator(model) {
			@Override
			public void beanChange(final PropertyChangeEvent evt) {
				beanChanges.add(evt);
			}
		};

		assertEquals(Minkowski.DEFAULT_POWER, decorator.getPower(), 0);
		decorator.setPower(3);
		assertEquals(3, model.getPower(), 0);
		assertEquals(Minkowski.PROPERTY_POWER, events.get(0).getPropertyName());
		// The old value shows the default power is 2.0.
		assertEquals(2.0, events.get(0).getOldValue());
		assertEquals(3.0, events.get(0).getNewValue());
		// The change made through the first decorator reaches the second one too, as both wrap the
		// same model.
		assertEquals(1, beanChanges.size());

		// After release the second decorator still sets the model's power, so the first
		// decorator's listener gets its second event, but beanChange is no longer called.
		changeSupport.release();
		changeSupport.setPower(4);
		assertEquals(2, events.size());
		assertEquals(1, beanChanges.size());
	}

	@Test
	public void observableDecoratorHandsNamedListenersToTheBean() {
		final MinkowskiModel model = new MinkowskiModel();
		final List<PropertyChangeEvent> events = new ArrayList<>();
		final PropertyChangeListener listener = events::add;
		final ObservableBean2Decorator<Minkowski> decorator = new ObservableBean2Decorator<Minkowski>(model);

		decorator.addPropertyChangeListener(Minkowski.PROPERTY_POWER, listener);
		// The listener is held by the model, not by the decorator, whose own list stays empty.
		assertArrayEquals(new PropertyChangeListener[] { listener }, model.getPropertyChangeListeners(Minkowski.PROPERTY_POWER));
		model.setPower(5);
		decorator.removePropertyChangeListener(Minkowski.PROPERTY_POWER, listener);
		model.setPower(6);
		// Only the change to 5 arrives; the change to 6 comes after removal.
		assertEquals(1, events.size());
		assertEquals(0, decorator.getPropertyChangeListeners().length);
	}

	@Test
	public void validatorWantsAPowerOfAtLeastOne() {
		final MinkowskiModel model = new MinkowskiModel();
		model.setPower(0.5);
		final ValidationResult result = new MinkowskiValidator().validate(model);
		assertTrue(result.hasErrors());
		assertEquals(Minkowski.PROPERTY_POWER, result.getMessages().get(0).key());
		// The message names the property and the lower bound of its range; the minimum power
		// itself passes.
		assertTrue(result.getMessagesText(), result.getMessagesText().startsWith("'Power' in range [1.0"));

		model.setPower(Minkowski.MIN_POWER);
		assertTrue(new MinkowskiValidator().validate(model).isEmpty());
	}
}
