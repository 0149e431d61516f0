/*
 * Wraps a Minkowski bean and routes the bean's property change events to this decorator's
 * beanChange, which subclasses implement. Call release once the decorator is done with the bean.
 */
package util.algorithm.distance.minkowski;

import java.beans.PropertyChangeEvent;

import util.jgoodies.common.bean.BeanChangeListener;
import util.jgoodies.common.bean.ObservableBean2ChangeSupport;

public abstract class MinkowskiChangeSupportDecorator extends MinkowskiDecorator implements BeanChangeListener {
	private final ObservableBean2ChangeSupport changeSupport;

	public MinkowskiChangeSupportDecorator(Minkowski bean) {
		super(bean);
		// The anonymous subclass forwards each event from the wrapped bean to the outer
		// beanChange, so subclasses receive events without registering a listener themselves.
		changeSupport = new ObservableBean2ChangeSupport(bean) {

			@Override
			public void beanChange(PropertyChangeEvent evt) {
				MinkowskiChangeSupportDecorator.this.beanChange(evt);
			}
		};
	}
	
	public void release() {
		changeSupport.release();
	}
}
