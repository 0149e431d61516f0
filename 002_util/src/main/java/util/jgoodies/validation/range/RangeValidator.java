/*
 * Validator that reports a fixed message whenever the target is null or falls outside a Guava
 * range; the message is created once and reused for every failed validation.
 */
package util.jgoodies.validation.range;

import com.google.common.collect.Range;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import util.jgoodies.validation.ValidationUtils;

public class RangeValidator<T extends Comparable<T>> implements Validator<T> {

  private final Range<T> range;
  private final ValidationMessage validationMessage;
  
  public RangeValidator(String name, Range<T> range, Severity severity) {
    this(name, range, severity, null);
  }
  
  public RangeValidator(String name, Range<T> range, Severity severity, Object key) {
    this(range, new RangeValidationMessage(name, range, severity, key));
  }
  
  public RangeValidator(Range<T> range, ValidationMessage validationMessage) {
    this.range = range;
    this.validationMessage = validationMessage;
  }
  
  @Override
  public ValidationResult validate(T validationTarget) {
    // Null is checked first so it counts as a failure rather than reaching Range.contains; with
    // atLeast(5), 7 gives ValidationResult.EMPTY, while 3 or null gives a new result holding the
    // one message.
    return (validationTarget != null && range.contains(validationTarget))?ValidationResult.EMPTY:ValidationUtils.validationResult(validationMessage);
  }
  
}
