// Stand-in for FreeHEP's org.freehep.j3d.plot.Unbinned3DData, which no registry here serves.
package org.freehep.j3d.plot;

import javax.vecmath.Color3b;
import javax.vecmath.Point3f;

/** A cloud of coloured points in 3D. */
public interface Unbinned3DData {
	int getNPoints();

	Point3f pointAt(int i);

	Color3b colorAt(int i);

	float xMin();

	float xMax();

	float yMin();

	float yMax();

	float zMin();

	float zMax();
}
