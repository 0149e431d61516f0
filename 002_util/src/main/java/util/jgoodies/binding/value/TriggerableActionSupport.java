/*
 * Action support built from a pair of actions, wrapped so that the first commits and the second
 * flushes the given trigger channel before running.
 */
package util.jgoodies.binding.value;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import util.swing.DefaultActionSupport;

public class TriggerableActionSupport extends DefaultActionSupport {

	public TriggerableActionSupport(ValueModel triggerChannel, Action[] actions) {
		super(TriggerableAction.createCommitFlushActions( triggerChannel, actions));
	}
}
