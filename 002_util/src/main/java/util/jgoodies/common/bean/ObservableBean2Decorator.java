/*
 * Wraps an observable bean and forwards every listener registration, removal and query to it, so
 * code holding the decorator observes the wrapped bean's events. Subclasses can add behaviour
 * around the typed bean returned by getBean.
 */
package util.jgoodies.common.bean;

import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeListener;

public class ObservableBean2Decorator<T extends ObservableBean2> implements ObservableBean2 {

  private final T bean;
  
  public ObservableBean2Decorator(T bean) {
    this.bean = bean;
  }
  
  public T getBean() {
    return bean;
  }
  
  /** com.jgoodies.common.bean.ObservableBean2 */
  @Override
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // Registration lands on the wrapped bean itself, so a listener added here can be removed
    // either through this decorator or directly on the bean.
    getBean().addPropertyChangeListener(listener);
  }

  @Override
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    getBean().removePropertyChangeListener(listener);
  }

  @Override
  public void addPropertyChangeListener(String propertyName,
      PropertyChangeListener listener) {
    getBean().addPropertyChangeListener(propertyName, listener);
  }

  @Override
  public void removePropertyChangeListener(String propertyName,
      PropertyChangeListener listener) {
    getBean().removePropertyChangeListener(propertyName, listener);
  }

  @Override
  public PropertyChangeListener[] getPropertyChangeListeners() {
    return getBean().getPropertyChangeListeners();
  }

  @Override
  public PropertyChangeListener[] getPropertyChangeListeners(String propertyName) {
    return getBean().getPropertyChangeListeners(propertyName);
  }

}
