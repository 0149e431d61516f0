/*
 * Supplies the actions that DefaultOptionSupport turns into dialog options.
 */
package util.swing;

import javax.swing.Action;

public interface ActionSupport {
	Action[] getActions();
}
