package org.freehep.j3d.plot;

import com.sun.j3d.utils.behaviors.mouse.MouseBehavior;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.picking.PickTool;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Bounds;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Node;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/** A canvas that shows the plot made by createPlot, in plot coordinates x and y in -0.5..0.5 and z in 0..1.
 * The scene is built once, when the canvas is added to a window: the plot turns, moves and zooms with the mouse,
 * and is picked at the mouse position on moves and clicks, into the process* methods (clicks only where they hit). */
public abstract class ExtendedPlot3D extends Canvas3D {
	/** true once the scene is shown */
	protected boolean init = false;
	/** the scene; it holds the lights */
	protected BranchGroup scene;
	/** the pickable content of the plot, set by createPlot */
	protected Node plot;
	private PickCanvas pickCanvas;
	private int mouseX, mouseY;

	public ExtendedPlot3D() {
		// Canvas3D needs a graphics configuration at construction; this takes the one
		// SimpleUniverse prefers for the default screen.
		super(SimpleUniverse.getPreferredConfiguration());
		// One adapter serves as both mouse and motion listener. A move always calls one of two
		// hooks; a click that hits nothing calls no hook.
		MouseAdapter picking = new MouseAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				setMousePosition(e.getX(), e.getY());
				PickResult pr = pick();
				if (pr != null) processIntersection(pr);
				else processNoIntersection();
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				setMousePosition(e.getX(), e.getY());
				PickResult pr = pick();
				if (pr == null) return;
				// The double click is tested first, or the left-click branch would take it. AWT
				// sends the first click of a pair with a count of 1, so processLeftClick runs
				// before processLeftDoubleClick. Buttons other than 1 to 3 call no hook.
				if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) processLeftDoubleClick(pr);
				else if (e.getButton() == MouseEvent.BUTTON1) processLeftClick(pr);
				else if (e.getButton() == MouseEvent.BUTTON2) processCenterClick(pr);
				else if (e.getButton() == MouseEvent.BUTTON3) processRightClick(pr);
			}
		};
		addMouseListener(picking);
		addMouseMotionListener(picking);
	}

	/** @return the plot, in plot coordinates */
	protected abstract Node createPlot();

	/** Sets the capabilities that picking needs on the plot. */
	public abstract void setPickCapability();

	public abstract void processIntersection(PickResult pr);
	public abstract void processNoIntersection();
	public abstract void processLeftClick(PickResult pr);
	public abstract void processRightClick(PickResult pr);
	public abstract void processCenterClick(PickResult pr);
	public abstract void processLeftDoubleClick(PickResult pr);

	@Override
	public void addNotify() {
		super.addNotify();
		// addNotify runs again each time the canvas is added to a window; without this the plot
		// would be built a second time.
		if (init) return;
		scene = new BranchGroup();
		// the box stands on its floor, turned and tilted towards the viewer
		Transform3D view = new Transform3D(), step = new Transform3D();
		// A point p is moved by scale 0.75 of rotX(-60°) of rotZ(-30°) of (p - (0,0,0.5)). For
		// example, the top centre (0,0,1) becomes (0,0,0.5), stays put under rotZ, becomes
		// (0,0.433,0.25) under rotX, and (0,0.325,0.1875) when scaled.
		view.set(0.75);
		step.rotX(-Math.PI / 3);
		view.mul(step);
		step.rotZ(-Math.PI / 6);
		view.mul(step);
		step.set(new Vector3d(0, 0, -0.5));
		view.mul(step);
		TransformGroup viewGroup = new TransformGroup(view);
		viewGroup.addChild(createPlot());
		// The mouse behaviours read and write this transform while the scene is live, which needs
		// both capabilities. Sitting above viewGroup, it turns the already tilted plot.
		TransformGroup mouseGroup = new TransformGroup();
		mouseGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		mouseGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		mouseGroup.addChild(viewGroup);
		scene.addChild(mouseGroup);
		for (MouseBehavior behavior : new MouseBehavior[] { new MouseRotate(), new MouseTranslate(), new MouseZoom() }) {
			behavior.setTransformGroup(mouseGroup);
			// Behaviours act only while the view lies inside their scheduling bounds.
			behavior.setSchedulingBounds(getDefaultBounds());
			scene.addChild(behavior);
		}
		Background background = new Background(0.8f, 0.8f, 0.8f);
		background.setApplicationBounds(getDefaultBounds());
		scene.addChild(background);
		setupLights(scene);
		// Capabilities can no longer be set once addBranchGraph makes the scene live, so this
		// comes first.
		setPickCapability();
		pickCanvas = new PickCanvas(this, scene);
		// GEOMETRY_INTERSECT_INFO makes each PickResult carry intersection points. Tolerance 0
		// picks only where the ray meets the geometry itself.
		pickCanvas.setMode(PickTool.GEOMETRY_INTERSECT_INFO);
		pickCanvas.setTolerance(0f);

		// Creates the view for this canvas; the nominal viewing transform moves the viewer back so
		// that x and y in -1..1 fit the view.
		SimpleUniverse universe = new SimpleUniverse(this);
		universe.getViewingPlatform().setNominalViewingTransform();
		universe.addBranchGraph(scene);
		// This is set last, so a call that has not finished building the scene does not count as
		// shown.
		init = true;
	}

	/** Adds an ambient light and a directional light. */
	protected void setupLights(BranchGroup theLightBranchGroup) {
		AmbientLight ambient = new AmbientLight(new Color3f(0.4f, 0.4f, 0.4f));
		ambient.setInfluencingBounds(getDefaultBounds());
		theLightBranchGroup.addChild(ambient);
		DirectionalLight light = new DirectionalLight(new Color3f(0.8f, 0.8f, 0.8f), new Vector3f(-0.5f, -0.5f, -1f));
		light.setInfluencingBounds(getDefaultBounds());
		theLightBranchGroup.addChild(light);
	}

	/** @return the bounds in which the lights, behaviours and background act */
	protected Bounds getDefaultBounds() {
		// A new sphere each call, radius 100 about the origin.
		return new BoundingSphere(new Point3d(), 100.0);
	}

	/** @return the shape, drawn in the colour without lighting */
	protected Shape3D applyShape3DColor(Shape3D shape, Color color) {
		Appearance appearance = new Appearance();
		// The appearance has no Material, so lighting is off and the shape is drawn flat in this
		// colour.
		appearance.setColoringAttributes(new ColoringAttributes(new Color3f(color), ColoringAttributes.SHADE_FLAT));
		shape.setAppearance(appearance);
		return shape;
	}

	/** Sets the canvas position at which the plot is picked. */
	public void setMousePosition(int mx, int my) {
		mouseX = mx;
		mouseY = my;
	}

	/** @return what the plot shows at the mouse position, the closest first, or null */
	private PickResult pick() {
		// pickCanvas is set in addNotify. pickClosest gives null when the ray hits nothing.
		pickCanvas.setShapeLocation(mouseX, mouseY);
		return pickCanvas.pickClosest();
	}
}
