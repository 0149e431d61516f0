// Stand-in for jga's (net.sf.jga) ArithmeticFactory, which no registry here serves: only the member this project calls.
package net.sf.jga.fn.arithmetic;

public class ArithmeticFactory {

	/**
	 * @return the arithmetic of a Number class that is built from its decimal text (Integer, Long, Double, BigDecimal...)
	 * @throws IllegalArgumentException for a class that is not
	 */
	public static <T extends Number> Arithmetic<T> getArithmetic(final Class<T> type) {
		try {
			final T zero = type.getConstructor(String.class).newInstance("0");
			final T one = type.getConstructor(String.class).newInstance("1");
			return new Arithmetic<T>() {
				@Override
				public T zero() {
					return zero;
				}

				@Override
				public T one() {
					return one;
				}
			};
		} catch (final ReflectiveOperationException e) {
			throw new IllegalArgumentException("No arithmetic for " + type.getName(), e);
		}
	}
}
