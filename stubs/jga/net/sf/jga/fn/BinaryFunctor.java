// Stand-in for jga's (net.sf.jga) BinaryFunctor, which no registry here serves: only the member this project calls.
package net.sf.jga.fn;

/** A function of two arguments. */
public interface BinaryFunctor<T1, T2, R> {
	R fn(T1 arg1, T2 arg2);
}
