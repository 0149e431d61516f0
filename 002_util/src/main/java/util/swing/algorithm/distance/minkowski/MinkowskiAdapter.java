/*
 * Presentation model over a Minkowski bean, supplying the power value model that JPanelMinkowski
 * binds to.
 */
package util.swing.algorithm.distance.minkowski;

import com.jgoodies.binding.PresentationModel;

import util.algorithm.distance.minkowski.Minkowski;

public class MinkowskiAdapter extends PresentationModel<Minkowski> {
	public MinkowskiAdapter(final Minkowski minkowski) {
		super(minkowski);
	}
}
