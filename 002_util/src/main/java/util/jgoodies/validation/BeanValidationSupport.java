/*
 * Exposes the validation result model that holds a bean's current validation outcome.
 */
package util.jgoodies.validation;

import com.jgoodies.validation.ValidationResultModel;

public interface BeanValidationSupport {
  public ValidationResultModel getValidationResultModel();
}
