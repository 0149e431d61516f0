/*
 * Forwards the power getter and setter to a wrapped Minkowski bean, so subclasses override only
 * the calls they need to change.
 */
package util.algorithm.distance.minkowski;

import util.jgoodies.common.bean.ObservableBean2Decorator;

public class MinkowskiDecorator extends ObservableBean2Decorator<Minkowski> implements Minkowski {

	public MinkowskiDecorator(Minkowski bean) {
		super(bean);
	}

	@Override
	public double getPower() {
		return getBean().getPower();
	}

	@Override
	public void setPower(final double power) {
		getBean().setPower(power);
	}

}
