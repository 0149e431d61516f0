/*
 * Checks the RangeUtils validators: the severity, key and text of the message each gives out of
 * range, and how results from several validations join into one.
 */
package util.jgoodies.validation.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import org.junit.Test;

import util.jgoodies.validation.ValidationUtils;

public class RangeTest {

	@Test
	public void atLeastValidatorGivesItsMessageBelowTheEndpoint() {
		final Validator<Double> validator = RangeUtils.atLeastValidator("Power", Severity.WARNING, "power", 1.0);
		final ValidationResult result = validator.validate(0.5);
		assertEquals(Severity.WARNING, result.getSeverity());
		assertEquals("power", result.getMessages().get(0).key());
		assertEquals("'Power' in range [1.0\u2025+\u221e)", result.getMessages().get(0).formattedText());
		// A value on the endpoint is in range and yields the shared EMPTY result; null counts as
		// out of range and gets the keyed message.
		assertSame(ValidationResult.EMPTY, validator.validate(1.0));
		assertEquals("power", validator.validate(null).getMessages().get(0).key());
	}

	@Test
	public void percentValidatorTakesZeroToOneOfTheNumberClass() {
		// The range is zero to one in the given number class: for Integer only 0 and 1 pass, while
		// for Double a fraction such as 0.5 passes.
		final Validator<Integer> integers = RangeUtils.percentValidator("Share", Severity.ERROR, Integer.class);
		assertTrue(integers.validate(0).isEmpty());
		assertTrue(integers.validate(1).isEmpty());
		assertTrue(integers.validate(2).hasErrors());
		assertEquals("'Share' in range [0\u2025100]", integers.validate(-1).getMessagesText());

		final Validator<Double> doubles = RangeUtils.percentValidator("Share", Severity.ERROR, Double.class);
		assertTrue(doubles.validate(0.5).isEmpty());
		assertTrue(doubles.validate(1.5).hasErrors());
	}

	@Test
	public void validationUtilsJoinResults() {
		final Validator<Integer> atLeastOne = RangeUtils.atLeastValidator("a", Severity.ERROR, 1);
		// Joining adds up the messages of each result, one from each out-of-range call and none
		// from EMPTY, for two in all.
		final ValidationResult joined = ValidationUtils.validationResult(atLeastOne.validate(0), ValidationResult.EMPTY, atLeastOne.validate(-1));
		assertEquals(2, joined.size());
		assertEquals(1, ValidationUtils.validationResult(joined.getMessages().get(0)).size());
	}
}
