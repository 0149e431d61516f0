/*
 * Fills a 20 x 20 grid with a smooth bump, gives it to a SurfacePlot2 with three axis names, and
 * shows the plot in a window that ends the program when closed.
 */
package org.freehep.j3d.plot.example;

import javax.swing.JFrame;

import org.freehep.j3d.plot.OutputInferBinned2DData;
import org.freehep.j3d.plot.SurfacePlot2;

/** Shows a smooth function on a 20 x 20 grid as a surface plot. */
public class SurfacePlotExample {

	public static void main(String[] args) {
		double[][] z = new double[20][20];
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 20; j++) {
				// Centres the indices on zero: i = 0 gives -1.9 and i = 19 gives 1.9.
				double x = (i - 9.5) / 5, y = (j - 9.5) / 5;
				z[i][j] = 40 * Math.exp(-(x * x + y * y) / 2) * Math.cos(x);
			}
		}
		SurfacePlot2 plot = new SurfacePlot2(new String[] { "time (s)", "distance (m)", "signal (mV)" });
		plot.setData(new OutputInferBinned2DData(0, 10, -5, 5, z), null, false);

		JFrame frame = new JFrame("SurfacePlot2");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(plot);
		frame.setSize(700, 700);
		frame.setVisible(true);
	}
}
