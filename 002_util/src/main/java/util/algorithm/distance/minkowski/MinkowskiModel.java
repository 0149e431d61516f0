/*
 * Stores the power as a plain bound property, starting at DEFAULT_POWER (2.0), and fires a power
 * change on each set with no range check.
 */
package util.algorithm.distance.minkowski;

import com.jgoodies.binding.beans.Model;

public class MinkowskiModel extends Model implements Minkowski {
	private double power;
	
	public MinkowskiModel() {
		this.power = DEFAULT_POWER;
	}
	
	@Override
	public double getPower() {
		return power;
	}

	@Override
	public void setPower(final double newPower) {
		double oldPower = this.power;
		this.power = newPower;
		firePropertyChange(PROPERTY_POWER, oldPower, newPower);
	}
}
