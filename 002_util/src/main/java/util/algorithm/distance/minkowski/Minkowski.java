/*
 * Declares an observable bean with one double property, power, plus its property key, display
 * label, lower and upper bounds (1.0 and 20.0) and default (2.0).
 */
package util.algorithm.distance.minkowski;

import com.jgoodies.common.bean.ObservableBean2;

public interface Minkowski extends ObservableBean2 {
	public final String PROPERTY_POWER = "power";
	
	public static final String KEY_POWER     = PROPERTY_POWER;
	public static final String LABEL_POWER   = "Power";
	public static final double MIN_POWER     = 1.0;
	public static final double DEFAULT_POWER = 2.0;
	public static final double MAX_POWER     = 20.0;
	
	double getPower();
	void setPower(double power);
}
