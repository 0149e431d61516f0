/*
 * Factory methods that build RangeValidators. Percent validators check that a numeric value lies
 * between the arithmetic zero and one of its type, while at-least validators check that a
 * comparable value is not below an endpoint.
 */
package util.jgoodies.validation.range;

import com.google.common.collect.Range;
import com.google.common.collect.Ranges;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;
import com.jgoodies.validation.Validator;

import net.sf.jga.fn.arithmetic.Arithmetic;
import net.sf.jga.fn.arithmetic.ArithmeticFactory;

public class RangeUtils {

  /**
   * Overloads without a key pass null, so the produced message carries no key.
   */
  public static <T extends Number & Comparable<T>> Validator<T> percentValidator(String name, Severity severity, Class<T> classType) {
    return percentValidator(name, severity, null, classType);
  }

  public static <T extends Number & Comparable<T>> Validator<T> percentValidator(String name, Severity severity, Object key, Class<T> classType) {
    return new RangeValidator<T>(percentRange(classType), percentValidationMessage(name, severity, key));
  }

  private static ValidationMessage percentValidationMessage(String name, Severity severity, Object key) {
    return new RangeValidationMessage(name, Ranges.closed(0, 100), severity, key);
  }

  private static <T extends Number & Comparable<T>> Range<T> percentRange(Class<T> classType) {
    // ArithmeticFactory supplies the zero and one for the given number class, so for Integer the
    // validated range is closed from 0 to 1 inclusive.
    return percentRange(ArithmeticFactory.getArithmetic(classType));
  }

  private static <T extends Number & Comparable<T>> Range<T> percentRange(Arithmetic<T> arithmetic) {
    return Ranges.closed(arithmetic.zero(), arithmetic.one());
  }

  public static <T extends Comparable<T>> Validator<T> atLeastValidator(String name, Severity severity, T endpoint) {
    return atLeastValidator(name, severity, null, endpoint);
  }

  public static <T extends Comparable<T>> Validator<T> atLeastValidator(String name, Severity severity, Object key, T endpoint) {
    // Example: an endpoint of 5 accepts 5 and 7 but reports the message for 4.
    return new RangeValidator<T>(name, Ranges.atLeast(endpoint), severity, key);
  }

}
