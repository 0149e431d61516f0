/*
 * Tests the dialog-facing Swing helpers: action decorators that decide whether to run an action
 * and show what was thrown, option buttons that set their pane's value, the replace-file question
 * and the save-as panel. Modal dialogs are answered in advance through DialogAnswer, and the
 * timeouts fail a test that a dialog leaves waiting.
 */
package util.swing.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jgoodies.binding.value.ValueHolder;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

import util.CountingAction;
import util.DialogAnswer;
import util.swing.action.performable.PerformableActionDecorator;
import util.swing.action.throwable.ThrowableActionDecorator;
import util.swing.io.JPanelSaveAsFile;
import util.swing.io.SaveAsAction;

public class DialogTest {
	/**
	 * Each test gets a fresh counting action, whose count shows whether a decorator ran it.
	 */
	private final CountingAction action = new CountingAction("Act");
	private final ActionEvent event = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null);

	@Test(timeout = 10000)
	public void performableDecoratorActsWhenAllowedAndShowsWhatIsThrown() {
		// The predicate decides: false skips the action, true runs it once.
		new PerformableActionDecorator(this.action, e -> false).actionPerformed(this.event);
		assertEquals(0, this.action.count);
		new PerformableActionDecorator(this.action, e -> true).actionPerformed(this.event);
		assertEquals(1, this.action.count);

		final AtomicReference<Object> shown = new AtomicReference<>();
		DialogAnswer.answer(JOptionPane.class, pane -> {
			// The pane's message is an Object[] whose first element is the thrown exception's
			// message; the first option closes it.
			shown.set(((Object[]) pane.getMessage())[0]);
			pane.setValue(pane.getOptions()[0]);
		});
		new PerformableActionDecorator(this.action, e -> {
			throw new IllegalStateException("not ready");
		}).actionPerformed(this.event);
		assertEquals("not ready", shown.get());
		// A throwing predicate counts as not allowed, so the count stays at 1.
		assertEquals(1, this.action.count);
	}

	@Test(timeout = 10000)
	public void throwableDecoratorShowsTheThrowWithItsDetailsToggle() {
		// Code that throws nothing lets the action run once.
		new ThrowableActionDecorator(this.action, e -> {}).actionPerformed(this.event);
		assertEquals(1, this.action.count);

		final AtomicBoolean detailsShown = new AtomicBoolean();
		DialogAnswer.answer(JOptionPane.class, pane -> {
			// The message holds a details check box at index 1 and the details component at index
			// 2, which clicking the box makes visible.
			final Object[] message = (Object[]) pane.getMessage();
			((JCheckBox) message[1]).doClick();
			detailsShown.set(((Component) message[2]).isVisible());
			pane.setValue(pane.getOptions()[0]);
		});
		new ThrowableActionDecorator(this.action, e -> {
			throw new IOException("disk full");
		}).actionPerformed(this.event);
		assertTrue(detailsShown.get());
		// After the IOException the action is not run, so the count stays at 1.
		assertEquals(1, this.action.count);
	}

	@Test
	public void optionsSetTheValueOfTheirPane() {
		final Object[] options = JOptionPaneOption.createOkCancelOptions();
		final JOptionPane pane = new JOptionPane("?", JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options);
		((JButton) options[1]).doClick();
		assertSame(options[1], pane.getValue());

		final JButtonOptionPane button = new JButtonOptionPane("Yes");
		final JOptionPane buttonPane = new JOptionPane("?", JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new Object[] { button });
		button.doClick();
		assertSame(button, buttonPane.getValue());
		assertEquals("Yes", button.getText());
	}

	@Test(timeout = 10000)
	public void fileExistAsksToReplaceTheFile() {
		final File file = new File("/tmp", "a.txt");
		final AtomicReference<Object> shown = new AtomicReference<>();
		DialogAnswer.answer(JOptionPane.class, pane -> {
			shown.set(pane.getMessage());
			pane.setValue(pane.getOptions()[0]);
		});
		// The first option means replace and returns true, the second returns false; a null parent
		// is accepted.
		assertTrue(JOptionPaneFileExist.replaceFile(null, file));
		assertEquals(file + " already exists.\nDo you want to replace it ?", shown.get());

		DialogAnswer.answer(JOptionPane.class, pane -> pane.setValue(pane.getOptions()[1]));
		assertFalse(JOptionPaneFileExist.replaceFile(null, file));
	}

	@Test(timeout = 10000)
	public void saveAsPicksAFileAndThePanelShowsIt() {
		final ValueHolder fileModel = new ValueHolder(new File("/tmp", "a.txt"));
		final JPanelSaveAsFile panel = new JPanelSaveAsFile();
		// The field shows the file's name, and the button runs the save-as action that writes the
		// model.
		panel.bind(fileModel, new SaveAsAction(fileModel));
		final JTextField field = (JTextField) panel.getComponent(0);
		final JButton button = (JButton) panel.getComponent(1);
		assertEquals("a.txt", field.getText());
		assertEquals("Save as...", button.getText());

		final File chosen = new File("/tmp", "b.txt");
		// Answers the file chooser by selecting b.txt and approving it.
		DialogAnswer.answer(JFileChooser.class, chooser -> {
			chooser.setSelectedFile(chosen);
			chooser.approveSelection();
		});
		button.doClick();
		assertEquals(chosen, fileModel.getValue());
		// The field follows the model, with the name as text and the full path as tooltip.
		assertEquals("b.txt", field.getText());
		assertEquals(chosen.getPath(), field.getToolTipText());
	}
}
