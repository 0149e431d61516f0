package util.jgoodies.common.bean;

import com.jgoodies.common.bean.ObservableBean2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This convenience class provides support for the scenario to add the bean 
 * as a {@link PropertyChangeListener}. It avoids duplicate code.
 * This class does nothing than listening to changes in the bean - 
 * you must override method <tt>beanChange(PropertyChangeEvent event)</tt>
 * to react to bean changes. The listener is added to the bean in the constructor.
 * To free the listener release method is provided (remove listener from the bean).  
 */
public abstract class ObservableBean2ChangeSupport implements BeanChangeListener {

  private final ChangeListener changeListener;
  
  private final ObservableBean2 observable;
  
  /**
   * Registers on the bean right away, so an instance stays reachable from the bean until release()
   * is called.
   */
  public ObservableBean2ChangeSupport(ObservableBean2 observable) {
    this.changeListener = new ChangeListener();
    this.observable = observable;
    // Done last, after changeListener is set, so the registered instance is the same one release()
    // later removes.
    addChangeListener();
  }
  
  private void addChangeListener() {
    observable.addPropertyChangeListener(changeListener);
  }
  
  /**
   * Removes only the listener this instance added; other listeners on the bean stay.
   */
  public void release() {
    removeChangeListener();
  }
  
  private void removeChangeListener() {
    observable.removePropertyChangeListener(changeListener);
  }
  
  /** Forwards every property change of the bean to {@link #beanChange(PropertyChangeEvent)}. */
  private class ChangeListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent evt) {
      beanChange(evt);
      
    }
  }
  
}
