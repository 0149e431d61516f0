/*
 * Base for actions that fire a trigger and then delegate to a wrapped action, with factories that
 * pair a commit action and a flush action.
 */
package util.jgoodies.binding.value;

import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import util.swing.ActionDecorator;
import util.swing.dialog.JOptionPaneAction;

public abstract class TriggerableAction extends ActionDecorator {
	/**
	 * Indexes into the two-element action array: slot 0 is wrapped as the commit action and slot 1
	 * as the flush action.
	 */
	public static int COMMITABLE = 0;
	public static int FLUSHABLE = 1;
	private final Trigger trigger;

	public TriggerableAction(Trigger trigger, Action action) {
		super(action);
		this.trigger = trigger;
	}

	protected Trigger getTrigger() {
		return trigger;
	}
	
	public static Action[] createCommitFlushActions( ValueModel triggerChannel ) {
		// The channel must itself be a Trigger, otherwise the cast throws ClassCastException.
		return TriggerableAction.createCommitFlushActions( (Trigger)triggerChannel );
	}
	
	public static Action[] createCommitFlushActions( ValueModel triggerChannel, Action[] actions ) {
		return TriggerableAction.createCommitFlushActions( (Trigger)triggerChannel, actions );
	}
	
	public static Action[] createCommitFlushActions( Trigger trigger ) {
		// By default the OK action is wrapped to commit and the Cancel action to flush.
		return TriggerableAction.createCommitFlushActions( trigger, JOptionPaneAction.createOkCancelActions() );
	}
	
	public static Action[] createCommitFlushActions( Trigger trigger, Action[] actions) {
		// The length is checked only when assertions are enabled; otherwise a shorter array fails
		// when it is indexed below.
		assert actions.length == 2;
		
		return new Action[] {new CommitableAction(trigger, actions[COMMITABLE]), new FlushableAction(trigger, actions[FLUSHABLE])}; 
	}	
	
}
