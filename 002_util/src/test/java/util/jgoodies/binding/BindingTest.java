/*
 * Exercises the project's JGoodies Binding helpers, each test building its own value models and
 * checking what they hold and which events they fire. The buffered model and the triggerable
 * actions rest on one commit-or-flush step: OK writes the buffer to the subject, while Cancel
 * drops it and reads the subject again.
 */
package util.jgoodies.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;

import org.junit.Test;

import util.CountingAction;
import util.algorithm.distance.minkowski.MinkowskiModel;
import util.bean.BeanCloneable;
import util.jgoodies.binding.beans.ModelCloner;
import util.jgoodies.binding.list.PredicateSelectionIndex;
import util.jgoodies.binding.value.BinaryConverter;
import util.jgoodies.binding.value.FileConverterUtils;
import util.jgoodies.binding.value.FlowConverter;
import util.jgoodies.binding.value.TriggerableActionSupport;

public class BindingTest {

	/**
	 * Gives MinkowskiModel the BeanCloneable type that the buffered presentation model takes;
	 * clone returns ModelCloner's deep copy.
	 */
	public static class CloneableMinkowski extends MinkowskiModel implements BeanCloneable<CloneableMinkowski> {
		@Override
		public CloneableMinkowski clone() {
			return ModelCloner.modelClonerInstance().deepClone(this);
		}
	}

	@Test
	public void bufferedModelCommitsOnOkAndFlushesOnCancel() {
		final CloneableMinkowski bean = new CloneableMinkowski();
		final BufferedPresentationModel<CloneableMinkowski> model = new BufferedPresentationModel<>(bean);
		final ValueModel power = model.getBufferedModel("power");
		// The first option commits the buffer to the bean and the second flushes it.
		final Object[] options = model.getOptions();
		assertSame(options[0], model.getInitialOption());

		power.setValue(3.0);
		// The edit reaches only the buffered copy; the bean keeps its default 2.0 until OK.
		assertEquals(2.0, bean.getPower(), 0);
		assertEquals(3.0, model.getBufferedBean().getPower(), 0);
		((JButton) options[0]).doClick();
		assertEquals(3.0, bean.getPower(), 0);

		// Cancel drops the pending 4.0, so the buffered model reads 3.0 back from the bean.
		power.setValue(4.0);
		((JButton) options[1]).doClick();
		assertEquals(3.0, bean.getPower(), 0);
		assertEquals(3.0, power.getValue());
	}

	@Test
	public void clonerLeavesTheListenersBehind() {
		final MinkowskiModel model = new MinkowskiModel();
		final List<PropertyChangeEvent> events = new ArrayList<>();
		model.addPropertyChangeListener(events::add);
		model.setPower(3);

		final MinkowskiModel clone = ModelCloner.modelClonerInstance().deepClone(model);
		assertEquals(3, clone.getPower(), 0);
		// The clone has no listeners, so changing it adds nothing to the original's list, which
		// keeps the single event from setting 3.
		assertEquals(0, clone.getPropertyChangeListeners().length);
		clone.setPower(4);
		assertEquals(1, events.size());
		assertEquals(3, model.getPower(), 0);
	}

	@Test
	public void selectionIndexTakesOnlyWhatThePredicateAccepts() {
		final PredicateSelectionIndex index = new PredicateSelectionIndex(i -> i < 3);
		final List<PropertyChangeEvent> events = new ArrayList<>();
		index.addValueChangeListener(events::add);
		assertEquals(-1, index.getValue());

		// The predicate takes 2 but refuses 5, so the value stays 2 and only the first call fires.
		index.setValue(2);
		index.setValue(5);
		assertEquals(2, index.getValue());
		assertEquals(1, events.size());
	}

	@Test
	public void binaryConverterFollowsBothModelsUntilReleased() {
		final ValueHolder a = new ValueHolder(2);
		final ValueHolder b = new ValueHolder(3);
		final BinaryConverter<Integer, Integer, Integer> sum = BinaryConverter.binaryConverter((x, y) -> x + y, a, b, Integer.class);
		final List<PropertyChangeEvent> events = new ArrayList<>();
		sum.addValueChangeListener(events::add);
		assertEquals(5, sum.getValue());

		// A source change recomputes and fires: 2 + 3 = 5 becomes 10 + 3 = 13.
		a.setValue(10);
		assertEquals(13, sum.getValue());
		assertEquals(13, events.get(0).getNewValue());
		// Once released, the converter stops listening, so b = 1, which would give 11, leaves 13.
		sum.release();
		b.setValue(1);
		assertEquals(13, sum.getValue());
	}

	@Test(expected = UnsupportedOperationException.class)
	public void binaryConverterIsReadOnly() {
		// A binary converter can only be read; setValue throws.
		BinaryConverter.binaryConverter((x, y) -> x + y, new ValueHolder(1), new ValueHolder(1), Integer.class).setValue(3);
	}

	@Test
	public void fileConvertersShowNameAndPathAndStoreTheFile() {
		final File file = new File("/tmp/dir", "a.txt");
		final ValueHolder subject = new ValueHolder(file);
		final ValueModel name = FileConverterUtils.toNameConverter(subject);
		// The name converter shows getName, the path converter getPath, and the flow converter the
		// File itself.
		final AbstractConverter flow = new FlowConverter(subject);
		assertEquals("a.txt", name.getValue());
		final ValueModel path = FileConverterUtils.toPathConverter(subject);
		assertEquals(file.getPath(), path.getValue());
		assertSame(file, flow.getValue());

		// A path written through the name converter is stored as a File, and only its name is read
		// back.
		name.setValue("/tmp/b.txt");
		assertEquals(new File("/tmp/b.txt"), subject.getValue());
		assertEquals("b.txt", name.getValue());
		// Writing through the flow converter leaves the holder at /tmp/b.txt.
		flow.setValue(file);
		assertEquals(new File("/tmp/b.txt"), flow.getValue());
		name.setValue(null);
		assertNull(subject.getValue());
		assertNull(name.getValue());
	}

	@Test
	public void triggerableActionsCommitOrFlushThenAct() {
		final Trigger trigger = new Trigger();
		final ValueHolder subject = new ValueHolder(1);
		final BufferedValueModel buffer = new BufferedValueModel(subject, trigger);
		final CountingAction ok = new CountingAction("OK");
		final CountingAction cancel = new CountingAction("Cancel");
		// The wrapped OK keeps its name; OK commits the trigger, Cancel flushes it, and each still
		// runs its own action once.
		final Action[] actions = new TriggerableActionSupport(trigger, new Action[] { ok, cancel }).getActions();
		final ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
		assertEquals("OK", actions[0].getValue(Action.NAME));

		buffer.setValue(2);
		actions[0].actionPerformed(event);
		assertEquals(2, subject.getValue());
		buffer.setValue(3);
		// Cancel drops the pending 3, so the buffer reads the subject's 2.
		actions[1].actionPerformed(event);
		assertEquals(2, buffer.getValue());
		assertEquals(1, ok.count);
		assertEquals(1, cancel.count);
	}
}
