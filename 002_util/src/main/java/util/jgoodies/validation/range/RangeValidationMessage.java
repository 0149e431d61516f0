/*
 * Validation message whose text names a field and the range its value must lie in, built with
 * String.format from the range's string form.
 */
package util.jgoodies.validation.range;

import com.google.common.collect.Range;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.message.AbstractValidationMessage;

public final class RangeValidationMessage extends AbstractValidationMessage {

  public RangeValidationMessage(String name, Range<?> range, Severity severity) {
    super(getText(name, range), severity);
  }

  public RangeValidationMessage(String name, Range<?> range, Severity severity, Object key) {
    super(getText(name, range), severity, key);
  }

  /**
   * Example: the name "Age" gives text starting "'Age' in range " followed by the range.
   */
  private static String getText(String name, Range<?> range) {
    return String.format("'%s' in range %s", name, range);
  }

//todo add translations, may use em_dash when in range(x,y) like this (x<=name<=y).

}
