package org.freehep.j3d.plot;

import com.sun.j3d.utils.picking.PickIntersection;
import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.picking.PickTool;

import java.awt.Color;
import java.util.Enumeration;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Group;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Node;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/** A 3D surface plot.
 * Axislabels holds the names of the x, y and z axis.
 * */
public class SurfacePlot2 extends ExtendedPlot3D {
	//scene content
	private OutputInferBinned2DData data;
	private SurfaceBuilder2 builder;
	private Group g; //complete scene content
	private Group extraLightsGroup;
	//axes
	private ExtendedXAxisBuilder xAxis=null;
	private ExtendedYAxisBuilder yAxis=null;
	private ExtendedZAxisBuilder zAxis=null;

	//interaction
	private QuadArray CarreDefaut;
	private QuadArray CarreSection;
	private Appearance app1;
	private PolygonAttributes polyAttrib1;
	private TransparencyAttributes transpAttrib;
	private boolean isSectionVisible;
	private double xmin,xmax,ymin,ymax,zmin,zmax;
	private boolean drawSurface = true;//draw surface or box
	private String[] Axislabels={"x","y","z"};
	private float initial_sectionvalue = 0.5f;
	/**initial_defaultzonevalue sets the initial height of the default zone plane*/
	public float initial_defaultzonevalue = 0.f;
	public boolean writeimg_ ;

	public SurfacePlot2() {
		super();
	}
	/**
	 * @param labs label containing the name of the x,y and z axis
	 */
	public SurfacePlot2(String[] labs) {
		super();
		// The array is kept as given and must hold at least three names, x, y then z.
		Axislabels=labs;
	}
	/**
	 * 
	 * @param labs label containing the name of the x,y and z axis
	 */
	public void setAxes(String[] labs) {
		// Only stored; the axes show these names after the next createPlot, or setData with
		// resetAxes false.
		Axislabels=labs;
	}

	@Override
	protected void setupLights(BranchGroup theLightBranchGroup){
		super.setupLights(theLightBranchGroup);
		//Extra lights for the multiView for binned2d Data
		extraLightsGroup = new Group();
		DirectionalLight light = new DirectionalLight();
		light.setDirection(new Vector3f(1.f, 1.f, 0.f));
		light.setInfluencingBounds(getDefaultBounds());
		light.setUserData("D2");
		// STATE_WRITE lets enableExtraLights switch this light on or off once the scene is live.
		light.setCapability(DirectionalLight.ALLOW_STATE_READ);
		light.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
		extraLightsGroup.addChild(light);
		light = new DirectionalLight();
		light.setDirection(new Vector3f(-1.f, -1.f, 0.f));
		light.setInfluencingBounds(getDefaultBounds());
		light.setUserData("D3");
		light.setCapability(DirectionalLight.ALLOW_STATE_READ);
		light.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
		extraLightsGroup.addChild(light);
		light = new DirectionalLight();
		light.setDirection(new Vector3f(1.f, 0.f, 0.f));
		light.setInfluencingBounds(getDefaultBounds());
		light.setUserData("D4");
		light.setCapability(DirectionalLight.ALLOW_STATE_READ);
		light.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
		extraLightsGroup.addChild(light);
		light = new DirectionalLight();
		light.setDirection(new Vector3f(-1.f, 0.f, 0.f));
		light.setInfluencingBounds(getDefaultBounds());
		light.setUserData("D5");
		light.setCapability(DirectionalLight.ALLOW_STATE_READ);
		light.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
		extraLightsGroup.addChild(light);
		// CHILDREN_READ is needed for getAllChildren in enableExtraLights after the group is live.
		extraLightsGroup.setCapability(Group.ALLOW_CHILDREN_READ);
		extraLightsGroup.setCapability(Group.ALLOW_CHILDREN_WRITE);

		theLightBranchGroup.addChild(extraLightsGroup);

		// The extra lights start off; only box mode (drawSurface false) turns them on.
		enableExtraLights(false);
	}

	/** Enables or disables the extra directional lights of this plot.*/
	protected void enableExtraLights(boolean enable){
		Enumeration el = extraLightsGroup.getAllChildren();
		DirectionalLight tmpDirectionalLight;
		while (el.hasMoreElements()) {
			// The cast holds because setupLights puts only DirectionalLights in this group.
			tmpDirectionalLight = (DirectionalLight) el.nextElement();
			tmpDirectionalLight.setEnable(enable);
		}
	}

	/**
	 * Adds a plane at a fixed height to the plot.
	 * @param zdefaultValue not used
	 */
	public void addDefaultValueIndicator(double zdefaultValue) {
		// The height is fixed at 0.2 in normalised plot space; the argument is ignored.
		QuadArray defaultTranspPlane = new QuadArray(4, QuadArray.COORDINATES);
		defaultTranspPlane.setCoordinate(0, new Point3f(-0.5f, -0.5f, 0.2f));
		defaultTranspPlane.setCoordinate(1, new Point3f(+0.5f, -0.5f, 0.2f));
		defaultTranspPlane.setCoordinate(2, new Point3f(+0.5f, +0.5f, 0.2f));
		defaultTranspPlane.setCoordinate(3, new Point3f(-0.5f, +0.5f, 0.2f));

		Shape3D defaultPlane = new Shape3D(defaultTranspPlane);
		BranchGroup indicator = new BranchGroup();
		indicator.addChild(defaultPlane);
		((Group) plot).addChild(indicator);
	}

	/** Set the data to be drawn in this Plot, and optionally update the axes
	 * @param p the data to draw
	 * @param labs a label containing the x,y,z axis names
	 * @param resetAxes if true, the axes are left unchanged; otherwise their ranges and labels are updated
	 */
	public void setData(OutputInferBinned2DData p, String[] labs, boolean resetAxes) {
		// Only the data is stored until the plot is initialised; createPlot later builds the scene
		// from it.
		data = p;

		if (init) {
			builder.updatePlot(new NormalizedBinned2DData(p));
			if (resetAxes) {
				if (!drawSurface) {
					//enable the multiView
					enableExtraLights(true);
				}
			} else {
				if (!drawSurface) {
					//multi view
					enableExtraLights(false);
				}
				// Axes are rebuilt only when a range differs from the last one stored here. The
				// stored ranges start at 0 and createPlot does not set them, so a first call with
				// x from 2 to 8 always rebuilds.
				if ( p.xMin()!=xmin || p.xMax()!=xmax ) {
					xmin = p.xMin();
					xmax = p.xMax();
					xAxis.createLabelsNTicks(xmin, xmax);
					xAxis.apply();
				}
				if ( p.yMin()!=ymin || p.yMax()!=ymax ) {
					ymin = p.yMin();
					ymax = p.yMax();
					yAxis.createLabelsNTicks(ymin, ymax);
					yAxis.apply();
				}
				if ( p.zMin()!=zmin || p.zMax()!=zmax ) {
					zmin = p.zMin();
					zmax = p.zMax();
					zAxis.createLabelsNTicks(zmin, zmax);
					zAxis.apply();
				}
				// A null labs keeps the labels already held, so the axes are relabelled with the
				// same names.
				if (labs!=null)  Axislabels=labs; //if no new axis names, repeat the old ones
				if (xAxis!=null && yAxis!=null && zAxis!=null) {
					setXAxisLabel(Axislabels[0]);
					setYAxisLabel(Axislabels[1]);
					setZAxisLabel(Axislabels[2]);
				}
			}
		}
	}

	/** @return label of the x axis*/
	public String getXAxisLabel() { return Axislabels[0]; }

	/**
	 * @param str set the name of the x axis
	 */
	public void setXAxisLabel(String str) {
		xAxis.setLabel(str);
		xAxis.apply();
	}

	/**
	 * @return name of the y axis
	 */
	public String getYAxisLabel() { return Axislabels[1]; }
	/**
	 * @param str set the name of the y axis
	 */
	public void setYAxisLabel(String str) {
		yAxis.setLabel(str);
		yAxis.apply();
	}

	/**
	 * @return name of the z axis
	 */
	public String getZAxisLabel() { return Axislabels[2]; }
	/**
	 * @param str set the name of the z axis
	 */
	public void setZAxisLabel(String str) {
		zAxis.setLabel(str);
		zAxis.apply();
	}

	/** Builds the 3D plot hieracy
	 * @return Group containing all the 3D plot
	 * */
	@Override
	protected Node createPlot() {
		builder = new SurfaceBuilder2();

		//outside box
		Shape3D outsideBox = builder.buildOutsideBox();
		// Outside box, axes and planes are made non-pickable so picks land only on the data
		// content.
		outsideBox.setPickable(false);

		//sources extractions
		plot = builder.buildContent(new NormalizedBinned2DData(data));
		plot.setPickable(true);
		plot.setCapability(Node.ENABLE_PICK_REPORTING);
		plot.setCapability(Group.ALLOW_CHILDREN_READ);
		plot.setCapability(Group.ALLOW_CHILDREN_WRITE);
		// These capabilities let children be read, replaced and added while the scene is live.
		plot.setCapability(Group.ALLOW_CHILDREN_EXTEND);
		//axes
		xAxis = new ExtendedXAxisBuilder(); yAxis = new ExtendedYAxisBuilder();
		zAxis = new ExtendedZAxisBuilder();
		xAxis.createLabelsNTicks(data.xMin(), data.xMax()); yAxis.createLabelsNTicks(data.yMin(), data.yMax());
		zAxis.createLabelsNTicks(data.zMin(), data.zMax());
		setXAxisLabel(Axislabels[0]); setYAxisLabel(Axislabels[1]); setZAxisLabel(Axislabels[2]);
		xAxis.apply(); xAxis.setAxisNonPickable(); yAxis.apply(); yAxis.setAxisNonPickable();
		zAxis.apply(); zAxis.setAxisNonPickable();

		//for the interaction
		//Shape3D : defaut plane
		CarreDefaut = new QuadArray(4,QuadArray.COORDINATES);
		// Coordinate write capability lets setDefaultzoneCoordinates move the plane after the
		// scene is live.
		CarreDefaut.setCapability(QuadArray.ALLOW_COORDINATE_READ);
		CarreDefaut.setCapability(QuadArray.ALLOW_COORDINATE_WRITE);
		// Plot space is normalised: x and y span -0.5 to +0.5, z spans 0 to 1.
		setDefaultzoneCoordinates(initial_defaultzonevalue);

		Appearance appCarreDefaut = new Appearance();

		PolygonAttributes pa = new PolygonAttributes();
		pa.setCullFace(PolygonAttributes.CULL_NONE);
		pa.setPolygonMode(PolygonAttributes.POLYGON_LINE);
		LineAttributes la = new LineAttributes();
		la.setLinePattern(LineAttributes.PATTERN_DASH);
		appCarreDefaut.setPolygonAttributes(pa);
		appCarreDefaut.setLineAttributes(la);

		Shape3D lineDefaut = new Shape3D(CarreDefaut,appCarreDefaut );
		lineDefaut.setPickable(false);
		//Shape3D : plan de coupe
		CarreSection = new QuadArray(4,QuadArray.COORDINATES);
		CarreSection.setCapability(QuadArray.ALLOW_COORDINATE_READ);
		CarreSection.setCapability(QuadArray.ALLOW_COORDINATE_WRITE);
		// Mode 0 puts the section at y = 0.5 at start.
		this.setSectionCoordinates(initial_sectionvalue, 0);

		app1 = new Appearance();
		app1.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
		app1.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
		app1.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
		app1.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);

		polyAttrib1 = new PolygonAttributes();
		polyAttrib1.setCapability(PolygonAttributes.ALLOW_MODE_READ);
		polyAttrib1.setCapability(PolygonAttributes.ALLOW_MODE_WRITE);
		// The attribute objects must exist before setSectionVisible, which dereferences them.
		transpAttrib = new TransparencyAttributes();
		transpAttrib.setCapability(TransparencyAttributes.ALLOW_MODE_READ);
		transpAttrib.setCapability(TransparencyAttributes.ALLOW_MODE_WRITE);
		transpAttrib.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
		transpAttrib.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);


		polyAttrib1.setCullFace(PolygonAttributes.CULL_NONE);
		// The 0.7 transparency shows only in filled mode; outline mode uses transparency mode
		// NONE.
		transpAttrib.setTransparency(0.7f);
		setSectionVisible(false);

		app1.setPolygonAttributes(polyAttrib1);
		app1.setTransparencyAttributes(transpAttrib);
		Shape3D carreShape2 = new Shape3D(CarreSection, app1);
		carreShape2.setPickable(false);

		//add all the elements
		g = new Group();
		g.addChild(applyShape3DColor(outsideBox,Color.black)); //exterior
		g.addChild(plot); //sources - pickable
		g.addChild(xAxis.getNode());
		g.addChild(yAxis.getNode());
		g.addChild(zAxis.getNode());
		g.addChild(lineDefaut); //Default line not pickable
		g.addChild(carreShape2); //interaction plane

		return g;
	}

	/**
	 * draw a polygonal surface instead of boxes.
	 * @param value if true, set the surface drawing. Otherwise set the box drawing.
	 */
	public void setDrawSurface(boolean value) {
		drawSurface = value;
		if (drawSurface) {
			//remove the multiView
			enableExtraLights(false);
		} else {
			//draw the multiView
			enableExtraLights(true);
		}
		if (builder!=null) {
			builder.setDrawSurface(drawSurface);
			if (data!=null)	{
				// Passes !drawSurface as resetAxes: box mode leaves the axes as they are and turns
				// the extra lights on; surface mode turns them off and updates ranges and labels.
				setData(data, null, !drawSurface);
			}
		}
	}

	//tools to manage the determination of the coordinates
	/** this method sets the coordinates of the default plane at the given height*/
	public void setDefaultzoneCoordinates(float default_value) {
		// Calls made before createPlot creates the quad are ignored.
		if (CarreDefaut != null) {
			CarreDefaut.setCoordinate(0, new Point3f(-0.5f, -0.5f, default_value));
			CarreDefaut.setCoordinate(1, new Point3f(+0.5f, -0.5f, default_value));
			CarreDefaut.setCoordinate(2, new Point3f(+0.5f, +0.5f, default_value));
			CarreDefaut.setCoordinate(3, new Point3f(-0.5f, +0.5f, default_value));
		}
	}

	/** this method sets the coordinates of the section plane; mode 0 places it at a y value, any other mode at an x value*/
	public void setSectionCoordinates(float section_value, int section_mode) {
		// Requires createPlot to have run, since CarreSection is only created there. Example: mode
		// 0, value 0.2 gives a vertical plane at y = 0.2 spanning x -0.5 to +0.5 and z 0 to 1.
		if (section_mode == 0) {
			CarreSection.setCoordinate(0, new Point3f(-0.5f, section_value, 0.f));
			CarreSection.setCoordinate(1, new Point3f(+0.5f, section_value, 0.f));
			CarreSection.setCoordinate(2, new Point3f(+0.5f, section_value, +1.f));
			CarreSection.setCoordinate(3, new Point3f(-0.5f, section_value, +1.f));
		} else {
			CarreSection.setCoordinate(0, new Point3f(section_value, -0.5f, 0.f));
			CarreSection.setCoordinate(1, new Point3f(section_value, +0.5f, 0.f));
			CarreSection.setCoordinate(2, new Point3f(section_value, +0.5f, +1.f));
			CarreSection.setCoordinate(3, new Point3f(section_value, -0.5f, +1.f));
		}
	}

	/**
	 * Shows the section's plane as a translucent filled plane, or only its outline
	 * @param filled is true if the plane should be drawn filled
	 */
	public void setSectionVisible(boolean filled) {
		if (filled) {
			// Filled mode draws the plane translucent by blending; outline mode draws only its
			// edges, opaque.
			polyAttrib1.setPolygonMode(PolygonAttributes.POLYGON_FILL);
			transpAttrib.setTransparencyMode(TransparencyAttributes.BLENDED);
			app1.setPolygonAttributes(polyAttrib1);
			app1.setTransparencyAttributes(transpAttrib);
			isSectionVisible = true;
		} else {
			polyAttrib1.setPolygonMode(PolygonAttributes.POLYGON_LINE);
			transpAttrib.setTransparencyMode(TransparencyAttributes.NONE);
			app1.setPolygonAttributes(polyAttrib1);
			app1.setTransparencyAttributes(transpAttrib);
			isSectionVisible = false;
		}
	}

	/** returns true if the second surface (related to the section methods) is visible, false otherwise
	 * @return boolean
	 * */
	public boolean isSectionVisible() { return isSectionVisible; }

	//***************************************************************************************************
	//PICKING


	@Override
	public void setPickCapability() {
		//Set the capabilities
		Enumeration children = g.getAllChildren();
		// Only direct children of g are visited; shapes nested deeper get no pick capabilities
		// here.
		while (children.hasMoreElements()) {
			Object child = children.nextElement();
			try {
				if (child instanceof Shape3D) PickTool.setCapabilities((Shape3D)child, PickTool.INTERSECT_FULL);

			} catch (Throwable e) {
				// A failure on one child is printed and the loop goes on with the rest.
				System.out.println(e.getMessage());
			}
		}

	}

	/**
	 * @param mx x window coordinate relative to the left computer screen
	 * @param my y window coordinate relative to the upper computer screen
	 */
	@Override
	public void setMousePosition(int mx, int my) {
		super.setMousePosition(mx, my);
	}

	/**
	 * Picking events are accepted and ignored by this plot.
	 */
	@Override
	public void processIntersection(PickResult pr) {
	}
	@Override
	public void processNoIntersection() {
	}
	@Override
	public void processLeftClick(PickResult pr) {
	}
	@Override
	public void processRightClick(PickResult pr) {
	}
	@Override
	public void processCenterClick(PickResult pr) {
	}
	@Override
	public void processLeftDoubleClick(PickResult pr) {
	}

	/** Returns the Point3f intersected, taking the closest value
	 * @param pr a PickResult object containing the different branchGroup intersected.
	 * A BranchGroup is not expected to be here.*/
	public Point3f getPickIntersectionPoint(PickResult pr) {
		//search the closest intersected point
		double minDistance = Double.MAX_VALUE;
		// pr must hold at least one intersection, or pi stays null when dereferenced below. With
		// equal distances the first one found is kept, since the test is strict.
		PickIntersection pi = null;
		for (int i=0; i<pr.numIntersections(); i++) {
			if (pr.getIntersection(i).getDistance()<minDistance) {
				minDistance = pr.getIntersection(i).getDistance();
				pi = pr.getIntersection(i);
			}
		}
		//transform the closest "normalized" point into this data metric
		return data.localPointToInferedPoint(pi.getClosestVertexCoordinates());
	}

}
