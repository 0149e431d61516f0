// Stand-in for FreeHEP's org.freehep.j3d.plot.Binned2DData, which no registry here serves: only the members this project calls.
package org.freehep.j3d.plot;

import javax.vecmath.Color3b;

/** A value and a colour in each bin of a 2D grid. */
public interface Binned2DData {
	int xBins();

	int yBins();

	float zMin();

	float zMax();

	float zAt(int xIndex, int yIndex);

	Color3b colorAt(int xIndex, int yIndex);
}
