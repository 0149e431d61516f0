/*
 * Holds three coordinate arrays as an unbinned 3D point set, padding shorter inputs with zeros to
 * a common length and caching per-axis float bounds. The constructors call init, which copies the
 * inputs and then computes the bounds and a Rainbow over the z range. Later queries read only
 * these cached arrays and values, so each point's color is set by its z value within that range.
 */
package org.freehep.j3d.plot;

import javax.vecmath.Color3b;
import javax.vecmath.Point3f;

public class ViewUnbinned3DData implements Unbinned3DData { 
    
    private Rainbow rainbow;
    private double[] xdata;
    private double[] ydata;
    private double[] zdata;
    private boolean[] active_array = null;
    private float xmin, xmax;
    private float ymin, ymax;
    private float zmin, zmax;

    public ViewUnbinned3DData(double[] x_values, double[] y_values, double[] z_values) {
        init(x_values, y_values, z_values);
    }

    /**
     * The given active array is stored by reference only if it is no longer than the longest input
     * array; otherwise it is ignored and init fills an all-true array.
     */
    public ViewUnbinned3DData(double[] x_values, double[] y_values, double[] z_values, boolean[] active_array) {
        if (active_array.length <= x_values.length || active_array.length <= y_values.length
         || active_array.length <= z_values.length) {
            this.active_array = active_array;
        }
        init(x_values, y_values, z_values);
    }

    private void init(double[] x_values, double[] y_values, double[] z_values) {

        int npoints = 0;
        // npoints is the longest of the three lengths; for example, lengths 3, 2 and 4 give 4, so
        // x[3], y[2] and y[3] stay zero.
        if (x_values.length>=y_values.length) npoints = x_values.length ;
        else                                  npoints = y_values.length ;
        if (z_values.length>=npoints) {
            // Need extra zeros if npoints are different
            npoints = z_values.length ;
        }
        xdata = new double[npoints];
        ydata = new double[npoints];
        zdata = new double[npoints];

        if (active_array == null) {
            active_array = new boolean[npoints];
            for (int i = 0; i < npoints; i++) {
                active_array[i] = true;
            }
        }
        for (int i=0; i<npoints; i++) {
            xdata[i] = 0;
            ydata[i] = 0;
            zdata[i] = 0;
        }
        for (int i=0; i<x_values.length; i++) {
            xdata[i] = x_values[i];
        }
        for (int i=0; i<y_values.length; i++) {
            ydata[i] = y_values[i];
        }
        for (int i=0; i<z_values.length; i++) {
            zdata[i] = z_values[i];
        }

        CalculateMinsAndMaxs();

    }

    /**
     * Padding zeros count toward the bounds; for example, x {2,5} padded to length 3 gives xmin 0.
     * If all three inputs are empty, reading index 0 throws ArrayIndexOutOfBoundsException.
     */
    private void CalculateMinsAndMaxs() {

        xmin = (float) xdata[0];
        for (int i=1; i<xdata.length; i++) {
            if (xdata[i]<xmin) xmin = (float) xdata[i];
        }
        xmax = (float) xdata[0];
        for (int i=1; i<xdata.length; i++) {
            if (xdata[i]>xmax) xmax = (float) xdata[i];
        }

        ymin = (float) ydata[0];
        for (int i=1; i<ydata.length; i++) {
            if (ydata[i]<ymin) ymin = (float) ydata[i];
        }
        ymax = (float) ydata[0];
        for (int i=1; i<ydata.length; i++) {
            if (ydata[i]>ymax) ymax = (float) ydata[i];
        }

        zmin = (float) zdata[0];
        for (int i=1; i<zdata.length; i++) {
            if (zdata[i]<zmin) zmin = (float) zdata[i];
        }
        zmax = (float) zdata[0];
        for (int i=1; i<zdata.length; i++) {
            if (zdata[i]>zmax) zmax = (float) zdata[i];
        }

        // The Rainbow is built once here, so colorAt uses the z range found at construction.
        rainbow = new Rainbow(zmin, zmax);

    }

    public float xMin() {
        return xmin;
    }

    public float xMax() {
        return xmax;
    }

    public float yMin() {
        return ymin;
    }

    public float yMax() {
        return ymax;
    }

    public float zMin() {
        return zmin;
    }

    public float zMax() {
        return zmax;
    }

    /**
     * All three arrays were allocated at npoints, so this minimum equals that padded length.
     */
    public int getNPoints() {
        int npoints = 0;
        if (xdata.length>ydata.length) npoints = ydata.length;
        else                           npoints = xdata.length;
        if (zdata.length<npoints) {
            npoints = zdata.length ;
        }
        return npoints;
    }

    public boolean getActiveAt(int n) {
        // Indices beyond a shorter supplied active array count as active.
        if (active_array == null || n < 0 || n >= active_array.length) return true;
        return active_array[n];
    };

    public Point3f pointAt(int i) {
        return new Point3f((float) xdata[i], (float) ydata[i], (float) zdata[i]);
    }

    public Color3b  colorAt(int i) {
        return rainbow.colorFor(zdata[i]);
    }
 
    /**
     * These getters return the internal arrays, so changes show up in pointAt but not in the
     * cached bounds or the Rainbow.
     */
    public double[] getxdata() {
       return xdata;
    }
    public double[] getydata() {
       return ydata;
    }
    public double[] getzdata() {
       return zdata;
    }
 
}
