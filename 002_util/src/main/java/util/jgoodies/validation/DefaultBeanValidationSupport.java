package util.jgoodies.validation;

import com.jgoodies.common.bean.ObservableBean2;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.beans.PropertyChangeEvent;

import javax.swing.Action;

import util.jgoodies.common.bean.ObservableBean2ChangeSupport;
import util.swing.ActionSupport;
import util.swing.DefaultActionSupport;

/**
 * 
 * Default implementation of validation support for some JGoodies Bean ({@link ObservableBean2}).
 * The validator validates the bean on construction and again whenever the bean changes.
 * A <code>DefaultValidationResultModel</code> is used as the underlying validation model.
 * Creates validatable actions based on the given actions.
 * One can access the validatable actions at anytime using {@link #getActions()} method.
 * 
 */
public final class DefaultBeanValidationSupport<T extends ObservableBean2> implements BeanValidationSupport, ActionSupport {

  /**
   * Initialised before the constructor body runs, because createValidationActions wraps the OK
   * action around this model.
   */
  private final ValidationResultModel validationResultModel = new DefaultValidationResultModel();
  private final T bean;
  private final Validator<T> validator;
  private final ActionSupport actionSupport;
  private final ObservableBean2ChangeSupport changeSupport;

  /**
   * @param bean - bean to support
   * @param validator - validator used to validate the bean
   * @param actionSupport - actions to support 
   */
  public DefaultBeanValidationSupport(final T bean, final Validator<T> validator, final ActionSupport actionSupport) {
    this.bean = bean;
    this.validator = validator;
    // Needs exactly two actions, OK then cancel; only the OK action gets validated.
    this.actionSupport = new DefaultActionSupport(createValidationActions(actionSupport.getActions()));
    // The anonymous subclass keeps this object reachable from the bean until release().
    this.changeSupport = new ObservableBean2ChangeSupport(bean) {
      @Override
      public void beanChange(PropertyChangeEvent evt) {
        // Revalidates the whole bean on any property change, whatever the property name.
        updateValidationResult();
      }
    };
    // Gives the model an initial result, since the listener reacts only to later changes.
    updateValidationResult();
  }

  /**
   * Should be called once support is not needed anymore. E.g. when bean to validate changed. 
   */
  public void release() {
    changeSupport.release();
  }

  private void updateValidationResult() {
    validationResultModel.setResult(validator.validate(bean));
  }

  /** BeanValidationSupport */
  @Override
  public ValidationResultModel getValidationResultModel() {
    return validationResultModel;
  }

  /** ActionSupport */
  @Override
  public Action[] getActions() {
    return actionSupport.getActions();
  }

  /**
   * Decorates the given actions to enable automatic validation for them.
   * @param actions
   * @return validatable actions.
   */
  private Action[] createValidationActions(Action[] actions) {
    return ValidatableAction.createOkValidatableCancelActions(validationResultModel, actions);
  }

}
