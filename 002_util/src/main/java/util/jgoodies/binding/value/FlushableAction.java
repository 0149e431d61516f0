/*
 * Wraps an action so that clicking it first flushes the trigger, discarding buffered edits, and
 * then runs the wrapped action.
 */
package util.jgoodies.binding.value;

import com.jgoodies.binding.value.Trigger;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class FlushableAction extends TriggerableAction {

	public FlushableAction(Trigger trigger, Action action) {
		super(trigger, action);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.getTrigger().triggerFlush();
		super.actionPerformed(e);
	}
}
