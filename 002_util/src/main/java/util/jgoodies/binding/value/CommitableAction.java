/*
 * Wraps an action so that clicking it first commits the trigger, writing buffered values to their
 * beans, and then runs the wrapped action.
 */
package util.jgoodies.binding.value;

import com.jgoodies.binding.value.Trigger;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class CommitableAction extends TriggerableAction {

	public CommitableAction(Trigger trigger, Action action) {
		super(trigger, action);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.getTrigger().triggerCommit();
		super.actionPerformed(e);
	}
}
