/*
 * Makes clone public and typed, so callers copy a bean without casting.
 */
package util.bean;

public interface BeanCloneable<T> extends Cloneable {
	public T clone();
}
