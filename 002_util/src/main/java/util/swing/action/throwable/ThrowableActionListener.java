/*
 * Action listener whose handler may throw any Throwable, for ThrowableActionDecorator.
 */
package util.swing.action.throwable;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public interface ThrowableActionListener extends EventListener {
	void actionPerformed(ActionEvent event) throws Throwable;
}
