/*
 * Callback deciding whether a decorated action runs; it may throw any Throwable.
 */
package util.swing.action.performable;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public interface PerformableActionListener extends EventListener {
	boolean isActionPerformed(ActionEvent event) throws Throwable;
}
