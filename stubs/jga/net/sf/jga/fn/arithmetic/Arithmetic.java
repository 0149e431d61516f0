// Stand-in for jga's (net.sf.jga) Arithmetic, which no registry here serves: only the members this project calls.
package net.sf.jga.fn.arithmetic;

/** The arithmetic of one Number class. */
public interface Arithmetic<T extends Number> {
	T zero();

	T one();
}
