package org.freehep.j3d.plot;

import javax.vecmath.Color3b;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

/** The data drawn by SurfacePlot2: one z value a bin of a grid over the x and y ranges, coloured by z. */
public class OutputInferBinned2DData implements Binned2DData {
	private float xmin, xmax, ymin, ymax, zmin, zmax;
	private double[][] z;
	private Rainbow rainbow;

	/** @param z the values, z[xIndex][yIndex] */
	public OutputInferBinned2DData(double xmin, double xmax, double ymin, double ymax, double[][] z) {
		this.xmin = (float) xmin;
		this.xmax = (float) xmax;
		this.ymin = (float) ymin;
		this.ymax = (float) ymax;
		this.z = z;
		zmin = zmax = (float) z[0][0];
		for (double[] column : z) {
			for (double value : column) {
				zmin = Math.min(zmin, (float) value);
				zmax = Math.max(zmax, (float) value);
			}
		}
		rainbow = new Rainbow(zmin, zmax);
	}

	public int xBins() { return z.length; }
	public int yBins() { return z[0].length; }
	public float xMin() { return xmin; }
	public float xMax() { return xmax; }
	public float yMin() { return ymin; }
	public float yMax() { return ymax; }
	public float zMin() { return zmin; }
	public float zMax() { return zmax; }
	public float zAt(int xIndex, int yIndex) { return (float) z[xIndex][yIndex]; }
	public Color3b colorAt(int xIndex, int yIndex) { return rainbow.colorFor(z[xIndex][yIndex]); }

	/** @return the data point of a point of the plot box, whose x and y span -0.5..0.5 and z 0..1 */
	public Point3f localPointToInferedPoint(Point3d p) {
		return new Point3f((float) (xmin + (p.x + 0.5) * (xmax - xmin)), (float) (ymin + (p.y + 0.5) * (ymax - ymin)), (float) (zmin + p.z * (zmax - zmin)));
	}
}
