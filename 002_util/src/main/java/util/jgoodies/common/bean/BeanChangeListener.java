/*
 * Callback interface that receives a bean's property change event.
 */
package util.jgoodies.common.bean;

import java.beans.PropertyChangeEvent;

public interface BeanChangeListener {
  public void beanChange(PropertyChangeEvent evt);
}
