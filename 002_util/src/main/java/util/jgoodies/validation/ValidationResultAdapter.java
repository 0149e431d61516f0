package util.jgoodies.validation;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.view.ValidationComponentUtils;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * An adapter that listens for changes in the <tt>ValidationResultModel</tt>
 * and updates the validation markers in the view.<p>
 *
 */
public final class ValidationResultAdapter {

  private final Container container;
  private final ValidationResultModel validationResultModel;
  /**
   * One instance, so release() removes exactly what the constructor added.
   */
  private final ValidationListener validationListener = new ValidationListener();
  
  // Instance Creation ****************************************************
  /**
   * Constructs a <tt>ValidationResultAdapter</tt> on the given 
   * target container using the given <tt>ValidationResultModel</tt>.<p>
   * 
   * @param container  the container of components to adapt
   * @param beanValidationSupport  validation support for the bean to validate
   */
  public ValidationResultAdapter(Container container, BeanValidationSupport beanValidationSupport) {
    this.container = container;
    this.validationResultModel = beanValidationSupport.getValidationResultModel();
    // Listener is attached before the first paint, so a result change in between is not missed.
    initEventHandling();
    // Paints the current result, because the listener fires only on later changes.
    updateValidationResult();
  }
  
  private void initEventHandling() {
    // Listens only to the result property, not to other model properties.
    validationResultModel.addPropertyChangeListener(ValidationResultModel.PROPERTYNAME_RESULT, validationListener);
  }

  private void updateValidationResult() {
    updateComponentTreeValidation(validationResultModel.getResult());
  }
  
  /**
   * Should be called once support is not needed anymore. E.g. when bean to validate changed. 
   */
  public void release() {
    validationResultModel.removePropertyChangeListener(ValidationResultModel.PROPERTYNAME_RESULT, validationListener);
  }
  
  private void updateComponentTreeValidation(ValidationResult result) {
    ValidationComponentUtils.updateComponentTreeSeverityBackground(container, result);
  }
  
  
  // Inner Classes ********************************************************
  /**
   * Listens to changes in the validation model and reacts accordingly.
   */
  private final class ValidationListener implements PropertyChangeListener {

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Uses the event's new value rather than re-reading the model.
      updateComponentTreeValidation((ValidationResult) evt.getNewValue());
    }

  }  

}
