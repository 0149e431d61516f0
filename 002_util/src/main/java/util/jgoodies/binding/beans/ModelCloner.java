/*
 * Deep cloner that sets change support and veto support fields to null in the copy instead of
 * cloning them, so a cloned model does not carry over its source's listener lists.
 */
package util.jgoodies.binding.beans;

import com.jgoodies.binding.beans.ExtendedPropertyChangeSupport;
import com.rits.cloning.Cloner;

import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeSupport;

public class ModelCloner extends Cloner {
	private static Cloner cloner;

	public ModelCloner() {
		super();
		this.nullInsteadOfClone(
				ExtendedPropertyChangeSupport.class,
				PropertyChangeSupport.class,
				VetoableChangeSupport.class
				);
	}
	
	/**
	 * Creates the shared cloner on first call and returns that same instance on later calls.
	 */
	public static Cloner modelClonerInstance() {
		return cloner != null ? 
				cloner : 
				(cloner = new ModelCloner() );
	}
}
