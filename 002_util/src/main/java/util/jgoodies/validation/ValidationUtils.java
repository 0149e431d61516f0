/*
 * Static helpers that build a new ValidationResult from a single message or by merging several
 * results.
 */
package util.jgoodies.validation;

import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;

public class ValidationUtils {

  public static ValidationResult validationResult(ValidationMessage validationMessage) {
    ValidationResult validationResult = new ValidationResult();
    validationResult.add(validationMessage);
    return validationResult;
  }
  
  /**
   * Messages are copied in argument order; with no arguments the returned result is empty.
   */
  public static ValidationResult validationResult(ValidationResult... validationResults) {
    ValidationResult validationResult = new ValidationResult();
    for (ValidationResult result:validationResults) {
      validationResult.addAllFrom(result);
    }
    return validationResult;
  }
  
}
