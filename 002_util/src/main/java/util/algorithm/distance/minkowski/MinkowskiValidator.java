/*
 * Checks a Minkowski bean's power against MIN_POWER only and reports an error tagged with the
 * power property and its localized label.
 */
package util.algorithm.distance.minkowski;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import util.LocaleUtil;
import util.jgoodies.validation.range.RangeUtils;

public class MinkowskiValidator implements Validator<Minkowski>{
	private final Validator<Double> validator = RangeUtils.atLeastValidator(
			LocaleUtil.GetString(Minkowski.LABEL_POWER), Severity.ERROR, Minkowski.PROPERTY_POWER, Minkowski.MIN_POWER);

	@Override
	public ValidationResult validate(Minkowski object) {
		// MAX_POWER is not applied here, so a value such as 25.0 is not rejected by this check.
		return validator.validate(object.getPower());
	}

}
