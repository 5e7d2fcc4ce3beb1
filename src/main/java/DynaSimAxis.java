/*
 * Runs the application as a Processing sketch. `setup` builds the shared services: the strings
 * context, message box, license manager, project store and scene controller. `draw` builds the
 * element graph on any frame where `firstFrame` is true, then renders every layer each frame. The
 * input callbacks pass keys and pointer events to the scene controller's lists, and pointer drags
 * go to the element whose handle is pressed, turned into an angle or distance. The dialog
 * callbacks save and load the persistable elements as a signed two-line file or install a license.
 * The static helpers supply geometry, dashed drawing, font choice and license-based colours.
 */
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.Preferences;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PGraphics;
import processing.core.PImage;
import processing.core.PVector;
import processing.data.JSONObject;

public class DynaSimAxis extends PApplet {

	static float maxWidth = 3200.0f;

	static float maxHeight = 2400.0f;

	static float minWidth = 800.0f;

	static float minHeight = 600.0f;

	static int largeTextSize = 52;

	static int smallTextSize = 12;

	/**
	 * The size fields from here to `defaultTextSize` are read only through `fontSizeFor`: heights
	 * 1 to 5 map to sub, body, caption, minor and tiny, and every other height maps to
	 * `defaultTextSize`.
	 */
	static int tinyTextSize;

	static int minorTextSize;

	static int captionTextSize;

	static int bodyTextSize;

	static int subTextSize;

	static int defaultTextSize;

	private AppContext appContext;

	/**
	 * Consumed by the first `draw` call, which resizes the window once and clears the flag.
	 */
	private boolean needsWindowResize = true;

	/**
	 * Read during class initialisation by `gridInset` and `gridOffset`, so changing it at runtime
	 * does not change those constants.
	 */
	static float uiScale = 0.75f;

	/**
	 * These fonts are chosen by `pickFont` for heights 5 down to 0; `fallbackFont` is used instead
	 * when the size argument is 0 or the height is unknown.
	 */
	static PFont tinyFont;

	static PFont minorFont;

	static PFont captionFont;

	static PFont bodyFont;

	static PFont subFont;

	static PFont standardFont;

	static PFont fallbackFont;

	LicenseManager licenseManager;

	private LayerList layerList;

	private ProjectStore projectStore;

	private SceneController sceneController;

	private ModeHolder renderMode;

	EmptyLayer emptyLayer;
	JawAnimationState jawAnimation;
	private ArticulatorSet guideLayer;
	TiledArcLayer tiledArcLayer;
	PointPLargeCircle largeCircle;
	EarLayer earLayer;
	ArrayList planeElements;
	private DataSeries screenLayout;
	ZoomController zoomController;
	FrontTopRootTool frontTopRootTool;
	FrontTopTool frontTopTool;
	OcclusalPlane occlusalPlane;
	BackTopTool backTopTool;
	AngleArrow angleArrow;
	BalkwillAngleLayer balkwillLayer;
	Layout layout;
	Registrate arcShape;
	PointARadius pointARadius;
	PointA pointA;
	ArcElement arcElement;
	ArcSegmentsElement arcSegments;
	FrontBottomShape frontBottomShape;
	RotatedMarker rotatedMarker;
	AxisAngleTracker axisAngleTracker;
	AngleTracker angleTracker;
	AngleSelector angleSelector;
	LinkShape linkShape;
	OutlineShape outlineShape;
	AngleSolution angleSolution;
	LinkSolution linkSolution;
	TwoLinkSolver twoLinkSolver;
	DisplacementVector displacement;
	FrontBottomAssembly frontBottomAssembly;
	DragHandler dragHandler;
	ToggleCell toggleCell;
	HingeAxisView hingeAxisView;
	ArticulatorAxisView articulatorAxisView;
	GridAxisView gridAxisView;
	ScaleAxisItem scaleAxisItem;
	ScaleAxisView scaleAxisView;
	ArticulatorRenderer articulatorRenderer;
	DisplacePointVisual displacePointVisual;
	BackgroundLayer backgroundLayer;
	ContextPanel contextPanel;
	MatrixScopedDrawable matrixScopedDrawable;
	TitledItem titledItem;
	MessageBox messageBox;
	FeedbackPanel feedbackPanel;
	OpenProjectButton openProjectButton;
	ExportPdfButton exportPdfButton;
	InstallLicenseButton installLicenseButton;
	StatusButton statusButton;
	SaveProjectButton saveProjectButton;
	FeedbackButton feedbackButton;
	InfoButton infoButton;
	OptionsButton optionsButton;
	ToolGroup toolGroup;
	ToolGroup sideToolGroup;
	PairToolGroup pairToolGroup;

	/**
	 * While true, the next `draw` builds the whole element graph; `ofs_l` sets it again on the
	 * license manager's app after a license is loaded.
	 */
	boolean firstFrame = true;

	/**
	 * With `uiScale` 0.75 this is 0.25 × 0.75 = 0.1875.
	 */
	static final float gridInset = 0.25f * uiScale;

	static final float gridOffset = 0.25f * uiScale;

	/**
	 * Filled lazily by `defaultFont`, one entry per weight, and shared by every instance.
	 */
	private static Pair cachedBoldFont = null;

	private static Pair cachedRegularFont = null;


    /**
     * Starts at 1600 × 1200; the first `draw` replaces this with a 4:3 size based on the display.
     * Pixel density follows the display except on Windows, where it stays at the default.
     */
    public void settings() {
    	size(1600, 1200);
		if (!PlatformUtil.isWindows()) {
			pixelDensity(displayDensity());
		}
    }

    /**
     * Services are created in dependency order: the message box first, because the license manager
     * and project store take it, then the scene controller, which needs the license manager. If
     * either integrity check fails, the sketch exits before any of them exist.
     */
    public void setup() {
        appContext = new AppContext(new EnglishStrings(), new GermanStrings());
		// Integrity check of the bundled texts
		if (hashString(appContext.strings().copyrightNotice()) != appContext.strings().versionCode()) {
        	exit();
        	return;
		}
		// A second check compares the hash of the application name with a fixed constant; a
		// mismatch exits in the same way as the check above.
		int titleHash = hashString(appContext.strings().appName());
		appContext.strings();
		if (titleHash != 1960984335) {
        	exit();
        	return;
		}

        PImage iconImage = loadImage("icon.png");
        surface.setIcon(iconImage);
        this.smooth();

        // The message box is also stored on the app context, so code that holds only the context
        // can reach it.
        this.messageBox = new MessageBox(this, appContext);
        this.appContext.messageBox = messageBox;

        this.licenseManager = new LicenseManager(this, appContext, messageBox);

        this.layerList = new LayerList(this);

        this.projectStore = new ProjectStore(this, appContext, messageBox);

        this.sceneController = new ElementInteractor(this, licenseManager);

        this.renderMode = new ModeHolder();

		// The window becomes resizable only after setup, and its title comes from the localized
		// strings.
		surface.setResizable(true);
		surface.setTitle(appContext.strings().appName());
    }

    /**
     * The element graph is built lazily here rather than in `setup`, because construction needs
     * the window and display sizes to be final. Interaction state is cleared while the window has
     * no focus, then every layer is drawn through one shared render context.
     */
    public void draw() {

		// Window size of 4:3 that fits on the screen without going fullscreen
		if (needsWindowResize) {
			needsWindowResize = false;
			// Takes 75% of the display height or 75% of a 4:3 height derived from the width,
			// whichever is smaller. For a 1920 × 1080 display: min(810, 1080) = 810, and width =
			// (810 / 3) << 2 = 1080. Integer division keeps the ratio exact: a height of 811 also
			// gives width 1080.
			int newHeight = round(min(0.75f * displayHeight, 0.75f * displayWidth / 4.0f * 3.0f));
			int newWidth = (newHeight / 3) << 2;
			surface.setSize(newWidth, newHeight);
		}

		// Captured before the flag is cleared, so the synthetic `mouseMoved` at the end fires only
		// on a frame that built the graph.
		boolean firstTime = this.firstFrame;

        if (this.firstFrame) {
            this.firstFrame = false;

            // The guide layer, screen layout, title and background views, role tools, mode and
            // zoom buttons and info buttons are built regardless of license state.
            this.guideLayer = new ArticulatorGuideLayer(this);
            this.screenLayout = new DataSeries(this);

            this.tiledArcLayer = new TiledArcLayer(this, appContext, licenseManager, this.screenLayout);

            LogoLayer backgroundView = new LogoLayer(this, this.screenLayout);
            LogoPanel contextView = new LogoPanel(this, appContext, licenseManager, this.screenLayout);
            DefaultMatrixScopedDrawable drawableView = new DefaultMatrixScopedDrawable();
            VersionTitle titledView = new VersionTitle(this, appContext, licenseManager, this.screenLayout);
            // The four views travel in one `Quadruple` and are cast back to the interface types
            // the fields expect.
            Quadruple bundle = new Quadruple(backgroundView, contextView, drawableView, titledView);
            this.backgroundLayer = (BackgroundLayer) bundle.first;
            this.contextPanel = (ContextPanel) bundle.second;
            this.matrixScopedDrawable = (MatrixScopedDrawable) bundle.third;
            this.titledItem = (TitledItem) bundle.fourth;

            this.zoomController = new ZoomController(this.screenLayout);

            // One tool per user role, skipping the first role
            ArrayList roleTools = new ArrayList<>();
            ArrayList roleItems = new ArrayList<>();
            // Checks that ordinal 0, the role the loop skips, is `WDS`; this holds only when
            // assertions are enabled.
            assert UserRole.WDS.ordinal() == 0;
            // This yields `UserRole.count` − 1 tools, and `roleItems` stays index-aligned with
            // `roleTools`.
            for (int i = 1; i < UserRole.count; i++) {
                ScaleLabelTool tool = new ScaleLabelTool(this, appContext, licenseManager, this.screenLayout, UserRole.fromOrdinal(i));
                roleItems.add(tool.label);
                roleTools.add(tool);
            }
            BoundsGroup rolePanel = new BoundsGroup(this, roleItems);
            this.toolGroup = new ToolGroup(roleTools, rolePanel);

            LeftModeButton leftMode = new LeftModeButton(this, appContext, licenseManager, this.screenLayout, this.renderMode);
            CenterModeButton centerMode = new CenterModeButton(this, appContext, licenseManager, this.screenLayout, this.renderMode);
            RightModeButton rightMode = new RightModeButton(this, appContext, licenseManager, this.screenLayout, this.renderMode);
            ButtonTriple modeButtons = new ButtonTriple(leftMode, centerMode, rightMode);
            BoundsGroup modePanel = new BoundsGroup(this, modeButtons);
            this.sideToolGroup = new TriToolGroup(leftMode, centerMode, rightMode, modePanel);

            ZoomInButton zoomIn = new ZoomInButton(this, appContext, licenseManager, this.screenLayout, this.zoomController);
            ZoomOutButton zoomOut = new ZoomOutButton(this, appContext, licenseManager, this.screenLayout, this.zoomController);
            ControlPair zoomButtons = new ControlPair(zoomIn, zoomOut);
            BoundsGroup zoomPanel = new BoundsGroup(this, zoomButtons);
            this.pairToolGroup = new PairToolGroup(zoomIn, zoomOut, zoomPanel);

            this.feedbackPanel = new FeedbackPanel(this, appContext, messageBox, licenseManager);
            this.installLicenseButton = new InstallLicenseButton(this, appContext, licenseManager, this.screenLayout);
            this.statusButton = new StatusButton(this, appContext, licenseManager, this.screenLayout);
            this.feedbackButton = new FeedbackButton(this, appContext, licenseManager, this.screenLayout, this.feedbackPanel);
            this.infoButton = new InfoButton(this, appContext, licenseManager, this.screenLayout);
            // With an expired license, every element field assigned inside this block stays as it
            // was, which is null on a first build. This is why the input handlers and the
            // persistables list test these fields for null.
            if (!licenseManager.isExpired()) {
                this.openProjectButton = new OpenProjectButton(this, appContext, licenseManager, this.screenLayout, this.projectStore);
                this.exportPdfButton = new ExportPdfButton(this, appContext, licenseManager, this.screenLayout, this.layerList);
                this.saveProjectButton = new SaveProjectButton(this, appContext, licenseManager, this.screenLayout, this.projectStore);
                this.optionsButton = new OptionsButton(this, appContext, licenseManager, this.screenLayout);
                this.emptyLayer = new ShapeLayer(this, appContext, licenseManager, this.screenLayout);
                this.jawAnimation = new JawAnimationState();
                this.largeCircle = new LengthElement(this, appContext, licenseManager, this.screenLayout, this.jawAnimation);
                this.earLayer = new EarLayer(this, licenseManager, this.largeCircle);
                // Default angles are given in degrees and converted to radians: 28, 70 and 7 here,
                // and 30 for the side angle dimension below.
                this.frontTopRootTool = new TopAngleDimension(this, appContext, licenseManager, this.screenLayout, this.largeCircle, radians(28.0f));
                this.frontTopTool = new BottomAngleDimension(this, appContext, licenseManager, this.screenLayout, this.frontTopRootTool, radians(70.0f));
                this.occlusalPlane = new AngleElement(this, appContext, licenseManager, this.screenLayout, this.frontTopRootTool, radians(7.0f));

                // The four plane elements share `earLayer` and `screenLayout`; only the first also
                // takes `largeCircle`.
                ArrayList planes = new ArrayList<>();
                planes.add(new OrbitalPlaneElement(this, appContext, licenseManager, this.earLayer, this.screenLayout, this.largeCircle));
                planes.add(new PlaneFrankfHorzElement(this, appContext, licenseManager, this.earLayer, this.screenLayout));
                planes.add(new PlanePatientHorzElement(this, appContext, licenseManager, this.earLayer, this.screenLayout));
                planes.add(new PlaneCamperElement(this, appContext, licenseManager, this.earLayer, this.screenLayout));
                this.planeElements = planes;

                // The order of the statements below matters. Each constructor receives elements
                // built earlier, so moving a line above one of its dependencies would pass null.
                this.backTopTool = new LengthDimension(this, appContext, licenseManager, this.screenLayout, this.frontTopRootTool, this.occlusalPlane);
                this.angleArrow = new SideAngleDimension(this, appContext, licenseManager, this.screenLayout, this.occlusalPlane, this.backTopTool, radians(30.0f));

                this.balkwillLayer = new BalkwillAngleLayer(this, this.appContext, this.licenseManager, this.screenLayout, this.largeCircle, this.frontTopRootTool, this.occlusalPlane, this.backTopTool);
                this.layout = new Layout(this.jawAnimation, this.largeCircle, this.backTopTool);
                this.arcShape = new AngleGauge(this, appContext, licenseManager, this.screenLayout, this.largeCircle, this.frontTopRootTool, this.backTopTool, this.layout);
                this.pointARadius = new AngleSliderElement(this, appContext, licenseManager, this.screenLayout, this.guideLayer, this.largeCircle);
                this.pointA = new RotatingAngleElement(this, appContext, this.screenLayout, this.largeCircle, this.frontTopRootTool, this.arcShape, (AngleSliderElement) this.pointARadius);
                this.arcElement = new ArcElement(this, this.appContext, this.pointARadius, this.pointA);

                this.arcSegments = new ArcSegmentsElement(this, this.jawAnimation, this.arcElement, this.arcShape);
                this.frontBottomShape = new FrontBottomShape(this, this.largeCircle, this.frontTopRootTool, this.arcShape);
                this.rotatedMarker = new RotatedMarker(this, this.largeCircle, this.occlusalPlane, this.backTopTool, this.angleArrow, this.arcShape);
                this.axisAngleTracker = new AxisAngleTracker(this, this.arcElement, this.frontTopTool, this.arcSegments);
                this.angleTracker = new AngleTracker(this, this.arcElement, this.backTopTool, this.angleArrow, this.arcSegments, this.rotatedMarker);
                this.angleSelector = new AngleSelector(this.axisAngleTracker, this.angleTracker);
                this.linkShape = new LinkShape(this, this.jawAnimation, this.frontTopRootTool, this.frontTopTool, this.arcSegments, this.angleSelector);
                this.outlineShape = new OutlineShape(this, this.jawAnimation, this.largeCircle, this.angleArrow, this.arcSegments, this.rotatedMarker, this.angleSelector);
                this.linkSolution = new LinkSolution(this, this.largeCircle, this.linkShape);
                this.angleSolution = new AngleSolution(this, this.largeCircle, this.layout, this.arcShape, this.rotatedMarker, this.outlineShape);
                this.twoLinkSolver = new TwoLinkSolver(this, this.largeCircle, this.layout, this.arcShape, this.linkShape, this.outlineShape, this.linkSolution, this.angleSolution);
                this.frontBottomAssembly = new FrontBottomAssembly(this, this.appContext, this.screenLayout, this.jawAnimation, this.largeCircle, this.frontTopRootTool, this.arcShape, this.arcSegments, this.frontBottomShape, this.angleSelector, this.twoLinkSolver);
                this.dragHandler = new DragHandler(this.rotatedMarker, this.frontBottomAssembly);

                this.toggleCell = new ToggleCell(this, this.appContext, this.jawAnimation, this.frontTopRootTool, this.arcShape, this.backTopTool, this.angleArrow, this.rotatedMarker);
                this.articulatorRenderer = new ArticulatorRenderer(this.jawAnimation, this.largeCircle, this.arcElement, this.arcShape, this.frontBottomAssembly, this.guideLayer);
                this.displacePointVisual = new DisplacePointVisual(this, this.appContext, this.licenseManager, this.screenLayout, this.jawAnimation, this.largeCircle, this.twoLinkSolver, this.frontBottomAssembly);

                this.displacement = new DisplacementVector(this.frontTopRootTool, this.backTopTool, this.linkShape, this.outlineShape);
                this.hingeAxisView = new HingeAxisView(this, appContext, this.screenLayout, this.jawAnimation, this.frontTopRootTool, this.frontTopTool, this.linkShape, this.axisAngleTracker, this.angleSelector, this.frontBottomAssembly, this.displacement);
                this.articulatorAxisView = new ArticulatorAxisView(this, appContext, this.screenLayout, this.jawAnimation, this.backTopTool, this.angleArrow, this.outlineShape, this.angleTracker, this.angleSelector, this.frontBottomAssembly, this.dragHandler, this.displacement);
                this.gridAxisView = new GridAxisView(this, appContext, this.screenLayout, this.frontTopTool, this.linkShape, this.twoLinkSolver, this.frontBottomAssembly, this.displacePointVisual);

                this.scaleAxisItem = new ScaleAxisItem(this, appContext, this.screenLayout, this.angleArrow, this.outlineShape, this.twoLinkSolver, this.frontBottomAssembly, this.dragHandler, this.displacePointVisual);
                this.scaleAxisView = new ScaleAxisView(this, appContext, this.screenLayout, this.largeCircle, this.twoLinkSolver, this.frontBottomAssembly, this.articulatorRenderer, this.displacePointVisual);
            }
            // Layers and the controller's element lists are built only after the elements exist;
            // the input handlers iterate those lists.
            this.layerList.createLayers();
            this.sceneController.collectElements();

            // Everything that is written to and read from a project file
            ProjectStore store = this.projectStore;
            // The list is replaced on every build, so rebuilding after a license load does not add
            // duplicate entries.
            store.persistables = new ArrayList<>();
            store.persistables.add(zoomController);
            store.persistables.add(largeCircle);
            store.persistables.add(pointARadius);
            store.persistables.add(pointA);
            store.persistables.add(frontTopRootTool);
            store.persistables.add(frontTopTool);
            store.persistables.add(occlusalPlane);
            store.persistables.add(balkwillLayer);
            // `planeElements` is null when the block above was skipped.
            if (planeElements != null) {
                store.persistables.addAll(planeElements);
            }
            store.persistables.add(backTopTool);
            store.persistables.add(angleArrow);
            store.persistables.add(arcShape);
            store.persistables.add(frontBottomAssembly);
            store.persistables.add(jawAnimation);
            store.persistables.add(displacePointVisual);
            // Drops the null entries so the save and load loops never call into null. On a first
            // build with an expired license, only `zoomController` remains.
            store.persistables.removeAll(Collections.singleton(null));
        }

		// A new context is made each frame with mode 0, the current zoom level and the view chosen
		// by the mode buttons.
		RenderContext rc = new RenderContext(this, getGraphics(), 0, zoomController.zoomLevel, renderMode.view);

		rc.resetScale();

		// Reset all interaction state while the window has no focus
		SceneController controller = this.sceneController;
		// `focused` is Processing's window-focus flag. Clearing alt, hover, press and interaction
		// state stops a press or drag from staying active after the pointer leaves the window.
		if (!focused) {
			controller.releaseAlt();
			controller.clearHover();
			controller.releasePressTargets();
			controller.releaseHoverables();
			cursor(ARROW);
			controller.endInteraction();
		}

        // All drawing goes through the layer list; `draw` itself paints nothing directly.
        this.layerList.drawAll(rc);

		// Send a mouse-moved event after the first frame
		if (firstTime)
			this.mouseMoved();
    }

    /**
     * A focused button takes the key exclusively, and only the first focused one in list order.
     * Otherwise ALT notifies every alt toggle. Any other key triggers every shortcut element whose
     * key code matches, not just the first.
     */
    public void keyPressed() {
        SceneController controller = sceneController;
        boolean handled = false;
        for (Button button : (ArrayList<Button>) controller.buttons) {
            if (!button.isFocused()) continue;
            button.keyPressed(key, keyCode);
            handled = true;
            break;
        }
        if (handled) return;
        if (keyCode == ALT) {
            for (AltToggle toggle : (ArrayList<AltToggle>) controller.altToggles) {
                toggle.altPressed();
            }
            return;
        }

        for (Element item : (ArrayList<Element>) controller.shortcutElements) {
            if (item.shortcutKey() == keyCode)
                item.trigger();
        }
    }

    /**
     * Releasing ALT clears the alt state on the controller, which pairs with the `altPressed`
     * calls made in `keyPressed`.
     */
    public void keyReleased() {
        if (keyCode == ALT)
            sceneController.releaseAlt();
    }

    /**
     * Typed characters go only to the first focused button; without one, they are dropped.
     */
    public void keyTyped() {
        for (Button button : (ArrayList<Button>) sceneController.buttons) {
            if (!button.isFocused()) continue;
            button.keyTyped(key);
            break;
        }
    }

    /**
     * Before the first `draw` builds the graph, `zoomController` is null and the handler does
     * nothing. Hover is cleared, then only the first widget in list order that contains the
     * pointer is hovered. The cursor is a text cursor for a button, a hand for any hoverable,
     * pressable or clickable element, and an arrow otherwise.
     */
    public void mouseMoved() {
        SceneController controller = sceneController;
        if (zoomController == null) {
			return;
		}
        PVector mouse = controller.mousePosition();
        controller.clearHover();
        for (Widget element : (ArrayList<Widget>) controller.widgets) {
            if (!element.contains(mouse)) continue;
            element.setHovered(true, mouse);
            if (element instanceof Button) {
                cursor(TEXT);
                return;
            }
            if (!(element instanceof Hoverable) && !(element instanceof PressTarget) && !(element instanceof ClickTarget)) {
                cursor(ARROW);
                return;
            }
            cursor(HAND);
            return;
        }
        cursor(ARROW);
    }

    /**
     * Buttons outside the pointer lose focus; a button under it keeps whatever focus it had. Among
     * hoverables, and separately among press targets, only the first hovered one in list order
     * becomes pressed.
     */
    public void mousePressed() {
        SceneController controller = sceneController;
        PVector mouse = controller.mousePosition();
        for (Button button : (ArrayList<Button>) controller.buttons) {
            if (!button.contains(mouse)) {
                button.setFocused(false);
            }
        }
        controller.releaseHoverables();
        for (Hoverable hover : (ArrayList<Hoverable>) controller.hoverables) {
            if (hover.isHovered()) {
                hover.setPressed(true);
                break;
            }
        }
        controller.releasePressTargets();
        for (PressTarget item : (ArrayList<PressTarget>) controller.pressTargets) {
            if (item.isHovered()) {
                item.setPressed(true);
                break;
            }
        }
        // Pressing the top marker sets jaw state 3; `strokeColor` and `textColor` treat states 2
        // and 3 alike.
        if (frontBottomAssembly != null && frontBottomAssembly.topMarker.pressed.enabled) {
            frontBottomAssembly.animationState.jawState = 3;
        }
    }

    /**
     * Press states are cleared first, then the first hovered press target gets `release`. After
     * that, the first pressed button is released at the pointer position, and the interaction
     * ends.
     */
    public void mouseReleased() {
        SceneController controller = sceneController;
        PVector mouse = controller.mousePosition();
        controller.releaseHoverables();
        controller.releasePressTargets();
        for (PressTarget item : (ArrayList<PressTarget>) controller.pressTargets) {
            if (item.isHovered()) {
                item.release();
                break;
            }
        }
        for (Button button : (ArrayList<Button>) controller.buttons) {
            if (button.isPressed()) {
                button.release(mouse);
                break;
            }
        }
        controller.endInteraction();
    }

    /**
     * Drags are resolved by priority: widget drags win, then the first element in this chain whose
     * handle is pressed; each branch returns so no later element moves. In each branch the pointer
     * is first mapped through the handle's own transform into that element's coordinates.
     */
    public void mouseDragged() {
        SceneController controller = sceneController;
        if (zoomController == null) {
			return;
		}
        PVector mouse = controller.mousePosition();
        if (controller.dragWidgets(mouse)) {
			return;
		}
        if (frontTopRootTool != null && frontTopRootTool.trace.pressed.enabled) {
            // The root offset is removed before measuring, so the angle is taken from the large
            // circle's centre to the corrected point. A base of 3.926991 (5π/4) keeps the result
            // in [−3π/4, 5π/4].
            FrontTopRootTool tool = frontTopRootTool;
            PVector targetMouse = tool.trace.pointerTransform.mapPoint(mouse);
            PVector target = PVector.sub(targetMouse, tool.rootOffset);
            tool.setRootAngle(angleTo(tool.circle.largeCircle.position, target, 3.926991f));
            jawAnimation.isAnimating = true;
            return;
        }

        // The handle and the radius line both drive the same `updateFromPointer`, through
        // different transforms.
        if (pointA != null && pointA.handle.pressed.enabled) {
            PointA point = pointA;
            point.updateFromPointer(point.handle.pointerTransform.mapPoint(mouse));
            jawAnimation.isAnimating = true;
            return;
        }
        if (pointA != null && pointA.radiusLine.pressed.enabled) {
            PointA point = pointA;
            point.updateFromPointer(point.radiusLine.transform.mapPoint(mouse));
            jawAnimation.isAnimating = true;
            return;
        }
        if (arcShape != null && arcShape.registratePoint.pressed.enabled) {
            Registrate arc = arcShape;
            PVector targetMouse = arc.registratePoint.pointerTransform.mapPoint(mouse);
            float targetAngle = angleTo(arc.pointPCircle.largeCircle.position, targetMouse, 3.926991f);
            // A negative `lastAngle` means there is no anchor. Without ALT, the anchor follows the
            // pointer, so the smoothed angle equals the target. With ALT held, the anchor stays
            // put and only a tenth of the offset counts: anchor 1.0, target 2.0 gives 1.1.
            if (!arc.altHeld || arc.lastAngle < 0.0f) {
                arc.lastAngle = targetAngle;
            }
            float smoothedAngle = arc.lastAngle + 0.1f * (targetAngle - arc.lastAngle);
            // The width is the chord of the circle spanning the angle from the reference root
            // angle: a 60° span gives 2r · sin(30°) = r.
            arc.setWidth(2.0f * arc.pointPCircle.getRadius() * sin((smoothedAngle - arc.reference.rootAngle) / 2.0f));
            jawAnimation.isAnimating = true;
            // Jaw state 1 is set only while the assembly is not displaced, so a displaced assembly
            // keeps its state.
            if (!frontBottomAssembly.isDisplaced) {
                jawAnimation.jawState = 1;
            }
            return;
        }
        if (frontTopTool != null && frontTopTool.trace.pressed.enabled) {
            FrontTopTool tool = frontTopTool;
            PVector targetMouse = tool.trace.pointerTransform.mapPoint(mouse);
            // The angle is measured around the root tool's marker; unlike the other branches, the
            // animation flag is not set.
            tool.setFpAngle(angleTo(tool.rootTool.marker.position, targetMouse, 3.926991f));
            return;
        }
        if (frontBottomAssembly != null && frontBottomAssembly.topMarker.pressed.enabled) {
            FrontBottomAssembly assembly = frontBottomAssembly;
            PVector targetMouse = assembly.topMarker.pointerTransform.mapPoint(mouse);
            PVector target = PVector.sub(targetMouse, assembly.topAnchor);
            float targetAngle = angleTo(assembly.hinge.arcElement.center, target, 3.926991f);
            // The smoothed angle maps linearly onto 0..1 between the side link's angle and the
            // maximum, then is clamped. With min 0.2, max 1.2 and smoothed 0.7, the ratio is 0.5.
            // A ratio of 0 sets jaw state 2.
            float min = assembly.sideLink.getAngle();
            float max = assembly.getMaxAngle();
            if (!assembly.altHeld || assembly.dragStart < 0.0f) {
                assembly.dragStart = targetAngle;
            }
            float smoothedAngle = assembly.dragStart + 0.1f * (targetAngle - assembly.dragStart);
            assembly.openRatio = constrain((smoothedAngle - min) / (max - min), 0.0f, 1.0f);
            if (assembly.openRatio <= 0.0f) {
                assembly.animationState.jawState = 2;
            }
            // Any top-marker drag clears the displaced flag; only the bottom-marker branch below
            // can set it.
            assembly.isDisplaced = false;
            return;
        }
        if (frontBottomAssembly != null && frontBottomAssembly.bottomMarker.pressed.enabled) {
            FrontBottomAssembly assembly = frontBottomAssembly;
            PVector targetMouse = assembly.bottomMarker.pointerTransform.mapPoint(mouse);
            PVector target = PVector.sub(targetMouse, assembly.bottomAnchor);
            // The angle is taken around the frame's large circle after subtracting the bottom
            // anchor, and the ratio is computed as in the top-marker branch.
            float targetAngle = angleTo(assembly.frame.largeCircle.position, target, 3.926991f);
            float start = assembly.backLink.getAngle();
            float end = assembly.getMaxBackAngle();
            if (!assembly.altHeld || assembly.dragStart < 0.0f) {
                assembly.dragStart = targetAngle;
            }
            float smoothedAngle = assembly.dragStart + 0.1f * (targetAngle - assembly.dragStart);
            assembly.openRatio = constrain((smoothedAngle - start) / (end - start), 0.0f, 1.0f);
            assembly.animationState.jawState = 4;
            // Displacement needs the pointer angle below the back link angle by π/20 (0.157). When
            // the anchor lies past the start, the margin grows tenfold: start 1.0 with anchor 0.9
            // gives threshold 1.0, so displacement needs an angle below about 0.843. With anchor
            // 1.05, the threshold is 0.5, so it needs an angle below about 0.343.
            float threshold = start - 10.0f * max(0.0f, assembly.dragStart - start);
            assembly.isDisplaced = targetAngle < threshold - 0.15707964f;
            return;
        }
        if (occlusalPlane != null && occlusalPlane.handle.pressed.enabled) {
            OcclusalPlane plane = occlusalPlane;
            PVector targetMouse = plane.handle.pointerTransform.mapPoint(mouse);
            // A base of 2π means no wrap-around. Subtracting π makes a pointer straight to the
            // right of the marker, where `angleTo` returns π, set angle 0.
            float targetAngle = angleTo(plane.rootTool.marker.position, targetMouse, TWO_PI);
            plane.setAngle(targetAngle - PI);
            jawAnimation.isAnimating = true;
            return;
        }
        if (angleArrow != null && angleArrow.knob.pressed.enabled) {
            AngleArrow arrow = angleArrow;
            PVector targetMouse = arrow.knob.pointerTransform.mapPoint(mouse);
            // A base of 2.3561945 (3π/4) wraps the result into [−5π/4, 3π/4]; the arrow angle is
            // stored relative to the occlusal plane's angle.
            float targetAngle = angleTo(arrow.backTop.getRootEndpoint(), targetMouse, 2.3561945f);
            arrow.setAngle(arrow.backTop.occlusalPlane.angle - targetAngle);
            return;
        }
        if (backTopTool != null && backTopTool.root.pressed.enabled) {
            BackTopTool tool = backTopTool;
            PVector targetMouse = tool.root.pointerTransform.mapPoint(mouse);
            // The axis matrix is set to rotate by the plane angle after translating by the
            // negative root marker position. The screen x of the pointer is then its distance
            // along the rotated axis from the marker, divided by pixel density. Push and pop
            // restore the axis graphics' previous matrix.
            tool.axis.pushMatrix();
            tool.axis.resetMatrix();
            tool.axis.rotate(tool.occlusalPlane.angle);
            tool.axis.translate(-tool.frontTopRoot.marker.position.x, -tool.frontTopRoot.marker.position.y);
            float targetX = screenXOfPoint(tool.axis.getGraphics(), targetMouse);
            tool.axis.popMatrix();
            tool.setRootDist(targetX);
            jawAnimation.isAnimating = true;
        }
    }


    // Callback for the project save dialog
    public void ofs_js(File file) {
    	// A null file means the dialog was cancelled. The file is written as the signature line
    	// followed by the compact JSON line. A temp file is used to get the exact serialized text,
    	// and it is removed in `finally` on every path.
    	ProjectStore store = this.projectStore;
    	if (file == null) {
    		store.showMessage(store.appContext.strings().noFileSelected());
    		return;
    	}
    	String path = file.getAbsolutePath();
    	// The extension test ignores case: "plan.DSASET" is kept as it is, and "plan" becomes
    	// "plan.dsaset".
    	if (!path.toLowerCase().endsWith(".dsaset")) {
    		path += ".dsaset";
    	}
    	String tempPath = path + ".temp";
    	try {
    		try {
    			JSONObject json = new JSONObject();
    			// Loading compares against this version and warns when it differs.
    			json.setInt("version", 2);
    			for (Iterator it = store.persistables.iterator(); it.hasNext(); ) {
    				((JsonPersistable) it.next()).save(json);
    			}
    			saveJSONObject(json, tempPath, "compact");
    			// The compact JSON is read back to obtain the exact text to sign; anything other
    			// than one line aborts the save.
    			List lines = Files.readAllLines(Paths.get(tempPath));
    			if (lines.size() != 1) {
    				throw new RuntimeException("Unexpected temp file");
    			}
    			String content = (String) lines.get(0);
    			// The signature covers exactly the line that is stored, so the loader verifies
    			// identical text.
    			String signature = SignatureUtil.sign(content, "PRIVATE_KEY_PLACEHOLDER");
    			// Verifying right after signing, with the same public key the loader uses, ensures
    			// that a signature which would not load later is never written.
    			if (!SignatureUtil.verify(content, signature,
    					"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvwWfHrGn+YTwLtG0s9nPwSz5scwNlhWPMCDCUWC+dOoGZ2vY8E9dC1VRf/B3GrQH3reyZSMebS7Adp5F5Bc9VtFvxZPy6Yymbn2gY+cgM4ib0F5X06ki7FM+i8d7ewLW1ihzfyXZCH1fuUrVYF+pvoJt5VE+EsQ+9dzRBicAp0wIDAQAB")) {
    				throw new RuntimeException("File signature did not verify!");
    			}
    			try {
    				PrintWriter writer = new PrintWriter(path, "UTF-8");
    				writer.println(signature);
    				writer.println(content);
    				writer.close();
    			} catch (Exception ex) {
    				// A failed write deletes any partial target file before reporting, so no
    				// half-written project stays behind.
    				try {
    					Files.deleteIfExists(Paths.get(path));
    				} catch (Exception ignored) {}
    				throw new RuntimeException("Couldn't write to file! (" + ex.getMessage() + ")");
    			}
    		} catch (Exception ex) {
    			// The save shows two messages: the localized error, then the exception text.
    			store.showMessage(store.appContext.strings().saveError());
    			store.showMessage(ex.getMessage());
    		}
    	} finally {
    		try {
    			Files.deleteIfExists(Paths.get(tempPath));
    		} catch (Exception ignored) {}
    	}
	}

	// Callback for the project load dialog
	public void ofs_jl(File file) {
		ProjectStore store = this.projectStore;
		if (file == null) {
			store.showMessage(store.appContext.strings().noFileSelected());
			return;
		}
		try {
			List lines = Files.readAllLines(Paths.get(file.getAbsolutePath()));
			if (lines.size() != 2) {
				throw new RuntimeException("");
			}
			String signature = (String) lines.get(0);
			String content = (String) lines.get(1);
			if (!SignatureUtil.verify(content, signature,
					"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvwWfHrGn+YTwLtG0s9nPwSz5scwNlhWPMCDCUWC+dOoGZ2vY8E9dC1VRf/B3GrQH3reyZSMebS7Adp5F5Bc9VtFvxZPy6Yymbn2gY+cgM4ib0F5X06ki7FM+i8d7ewLW1ihzfyXZCH1fuUrVYF+pvoJt5VE+EsQ+9dzRBicAp0wIDAQAB")) {
				throw new RuntimeException("");
			}
			JSONObject json = parseJSONObject(content);
			// A missing version reads as −1. A different version only warns, and loading
			// continues.
			if (json.getInt("version", -1) != 2) {
				store.showMessage(store.appContext.strings().oldFileVersionWarning());
			}
			// Each persistable reads from the same object in list order. An exception partway
			// through leaves the earlier elements already loaded.
			for (JsonPersistable persistable : (ArrayList<JsonPersistable>) store.persistables) {
				persistable.load(json);
			}
		} catch (Exception ex) {
			store.showMessage(store.appContext.strings().loadError());
		}
	}

	// Callback for the license file dialog
	public void ofs_l(File file) {
		// The license text and signature are cached in `java.util.prefs` storage. Setting
		// `firstFrame` makes the next `draw` rebuild the element graph under the new license.
		LicenseManager manager = this.licenseManager;
		if (file == null) {
			manager.showMessage(manager.appContext.strings().noFileSelected());
			return;
		}
		manager.loadLicense(file);
		Preferences preferences = LicenseManager.preferences();
		preferences.put("cachedLicense", manager.licenseText);
		preferences.put("cachedLicenseSignature", manager.licenseSignature);
		manager.app.firstFrame = true;
		// When a license file is in use, it is renamed inside the sketch folder; if the rename
		// fails, a message is shown but the new license stays loaded.
		if (manager.usesLicenseFile() && !manager.licenseFile().renameTo(new File(manager.app.sketchPath("license.dsalic.deactivated")))) {
			manager.showMessage(manager.appContext.strings().defaultLicenseDeactivateError());
		}
	}


	/**
	 * Returns a new vector with the same x, y and z.
	 */
	public static PVector copyVector (PVector vec) {
		return new PVector(vec.x, vec.y, vec.z);
	}


	/**
	 * Scales, rounds to an int, then divides back: `roundTo(3.14159, 2)` gives 314 / 100 = 3.14.
	 * Negative decimals round to tens or hundreds: `roundTo(1234, -2)` gives 12 / 0.01 = 1200.
	 */
	public static float roundTo(final float nbr, final int decimals) {
		final float scale = pow(10,	decimals);
		return round(nbr * scale) / scale;
	}


	/**
	 * With 0 decimals the value is rounded to an int first, so 1234.5 becomes 1235 before
	 * grouping. Otherwise `nfc` formats with that many decimals. A non-empty unit is appended
	 * after one space.
	 */
	public static String formatNumber(float nbr, int decimals, String unit) {
		String ret = "";

		if (decimals == 0) {
			int intNbr = round(nbr);
			ret += nfc(intNbr);
		} else {
			ret += nfc(nbr, decimals);
		}

		if (!"".equals(unit)) {
			ret += " " + unit;
		}

		return ret;
	}


	public static String userHome() {
		return System.getProperty("user.home");
	}

	/**
	 * On Windows the path goes through the user's Documents folder; on other platforms the folder
	 * sits directly in the home directory.
	 */
	public static String appDataPath() {
		String base = System.getProperty("user.home");
		if (platform == WINDOWS) {
			base += "/Documents";
		}

		return base + "/AxioSim";
	}


	public final String dataUri(final String file) {
    	final File f = new File(dataPath(file));
    	return f.toURI().toString().replace("file:////", "file://");
	}


	/**
	 * Divides the device coordinate by the pixel density: at density 2, a screen x of 400 becomes
	 * 200.
	 */
	private static float screenXScaled(PGraphics graph, float x, float y) {
		return graph.screenX(x, y) / graph.pixelDensity;
	}

	private static float screenYScaled(PGraphics graph, float x, float y) {
		return graph.screenY(x, y) / graph.pixelDensity;
	}

	private static float screenXOfPoint(PGraphics graph, PVector point) {
		return screenXScaled(graph, point.x, point.y);
	}

	/**
	 * Maps a point through the graphics' current matrix to scaled screen coordinates; `drawLabel`
	 * uses it to place text after resetting the matrix.
	 */
	public static PVector toScreenPoint(PGraphics graph, PVector point)
	{
		return new PVector (
				screenXOfPoint(graph, point),
				screenYScaled(graph, point.x, point.y)
				);
	}


	/**
	 * Jaw states 2 and 3 share one ARGB colour; every other state, including unknown ones, gets
	 * the second.
	 */
	public final int strokeColor() {
		switch (jawAnimation.jawState) {
			case 2:
			case 3:
				return 0xffff7f00;
		}

		return 0xff4daf4a;
	}

	/**
	 * Follows the same state split as `strokeColor`.
	 */
	public final int textColor() {
		switch (jawAnimation.jawState) {
			case 2:
			case 3:
				return 0xffececec;
		}

		return 0xfff0e2bb;
	}


	/**
	 * Reads hue, saturation and brightness, scales saturation and brightness, rounds and clamps
	 * each to 0..255, then rebuilds the colour in HSB mode. Brightness 240 × 1.1 = 264 clamps to
	 * 255. `pushStyle` and `popStyle` restore the caller's colour mode.
	 */
	public final int adjustColor(int color, float satMul, float valMul) {
		float h = max(0, min(255, round(hue(color))));
		float s = max(0, min(255, round(saturation(color) * satMul)));
		float v = max(0, min(255, round(brightness(color) * valMul)));

		pushStyle();
		colorMode(HSB);
		color = color(h, s, v);
		popStyle();

		return color;
	}


	/**
	 * Takes the sign of the cross product of the two vectors from `zPos`. With `zPos` (0,0), `pos`
	 * (1,0) and `lastPos` (0,1), det = 1 and the result is true. Collinear points give 0, which
	 * returns false.
	 */
	public static boolean isCounterClockwise(PVector zPos, PVector pos, PVector lastPos) {
		float t2vx = pos.x - zPos.x;
		float t2vy = pos.y - zPos.y;
		float l2vx = lastPos.x - zPos.x;
		float l2vy = lastPos.y - zPos.y;
		float det = t2vx * l2vy - t2vy * l2vx;
		return det > 0;
	}


	/**
	 * Returns the angle of `mouse` around `center`, measured from the −x direction toward +y
	 * (downward on screen), which is the inverse of `polarPoint`. Raw results lie in [0, 2π]. Any
	 * value above `base` has 2π subtracted, giving a window of [base − 2π, base]. A pointer
	 * exactly on the centre gives 0/0, so the result is NaN.
	 */
	public static float angleTo(PVector center, PVector mouse, float base) {
		// (it's mirrored vertically because Y increases downwards)
		// atan returns value between -HALF_PI and +HALF_PI
		float atan = atan((mouse.y-center.y) / (mouse.x-center.x));
		float angle;

		// Relative offset (−1, 1): atan(−1) = −π/4, so the angle is π/4. Relative offset (−1, −1):
		// 2π − π/4 = 7π/4, which with base 5π/4 wraps to −π/4.
		if (mouse.x <= center.x && mouse.y >= center.y) {
			angle = -atan;
		}
		else if (mouse.x <= center.x && mouse.y <= center.y) {
			angle = TWO_PI - atan;
		}
		else {
			angle = PI - atan;
		}

		if (angle > base) {
			angle -= TWO_PI;
		}
		return angle;
	}


	/**
	 * Angle 0 points along −x and π/2 along +y: center (0,0), angle π/4 and radius √2 give (−1,
	 * 1).
	 */
	public static PVector polarPoint(PVector center, float angle, float radius) {
		float x = center.x - radius * cos(angle);
		float y = center.y + radius * sin(angle);
		return new PVector(x, y);
	}


	/**
	 * Projects the point onto the segment's unit direction. Projections before a or beyond b fall
	 * back to the endpoint distance. For a (0,0) and b (10,0): point (5,3) projects to t = 5,
	 * giving 3; point (−4,3) gives t = −4, so its distance to a is 5.
	 */
	public static float distanceToSegment(PVector a, PVector b, PVector point) {
		final float Ax = b.x - a.x;
		final float Ay = b.y - a.y;

		float length = sqrt(Ax*Ax + Ay*Ay);
		if (length < 0.000001f) {
			// Degenerate segment
			return (PVector.sub(point, a)).mag();
		}
		final float dx = Ax / length;
		final float dy = Ay / length;

		// Check if the point is 'behind' the start of the segment
		float t = dx * (point.x - a.x) + dy * (point.y - a.y);
		if (t <= 0) {
			return (PVector.sub(point, a)).mag();
		}
		else if (t >= length) {
			// Check if the point is 'after' the end of the segment
			return (PVector.sub(point, b)).mag();
		}

		PVector intersection = new PVector(a.x + t*dx, a.y + t*dy);
		return PVector.sub(point, intersection).mag();
	}


	/*
	 * Finds the intersection of two lines.
	 * The lines are defined by (o1, p1) and (o2, p2).
	 */
	public static PVector lineIntersection(PVector o1, PVector p1, PVector o2, PVector p2)	{
		// Each line is given by two points. For the x-axis through (0,0),(1,0) and the vertical
		// line through (2,−1),(2,1): c = 2, a = 0 and b = 4, giving (2, 0). Parallel lines make c
		// zero, so the float division yields infinite or NaN components.
		float x1 = o1.x, y1 = o1.y, x2 = p1.x, y2 = p1.y;
		float x3 = o2.x, y3 = o2.y, x4 = p2.x, y4 = p2.y;
		float x12 = x1 - x2;
		float x34 = x3 - x4;
		float y12 = y1 - y2;
		float y34 = y3 - y4;
		float c = x12 * y34 - y12 * x34;
		float a = x1 * y2 - y1 * x2;
		float b = x3 * y4 - y3 * x4;
		float x = (a * x34 - x12 * b) / c;
		float y = (a * y34 - y12 * b) / c;

		return new PVector(x, y);
	}

	/**
	 * Places points about two stroke widths apart, including both ends. Length 20 with stroke 2
	 * gives 5 steps, so 6 points 4 units apart. Because at least one step is used, a zero-length
	 * line draws two points at the same spot.
	 */
	public static void drawDottedLine(PGraphics graph, float x1, float y1, float x2, float y2) {
		float dist = sqrt(sq(x2 - x1) + sq(y2 - y1));
		int steps = max(1, (int) (dist / graph.strokeWeight / 2));
		for (int i = 0; i <= steps; i++) {
			float stepF = (float) i / steps;
			float x = lerp(x1, x2, stepF);
			float y = lerp(y1, y2, stepF);
			graph.point(x, y);
		}
	}

	/**
	 * Uses at least two dashes. Dash and gap are rescaled so that `steps` dashes and `steps` − 1
	 * gaps fill the line exactly, starting and ending on a dash. For length 100, stroke 1, dash 4
	 * and gap 2: steps = round(16.67) = 17, the dash stays 100 / (32 + 68) × 4 = 4, and the last
	 * dash covers 96..100.
	 */
	public static void drawDashedLine(PGraphics graph, float x1, float y1, float x2, float y2, float dashLength, float gapLength)	{
		float dist = sqrt(sq(x2 - x1) + sq(y2 - y1));
		int steps = max(2, round(dist / (graph.strokeWeight * (dashLength + gapLength))));

		// Redistribute such that line starts and ends with dashes
		float dashLength2 = (dist / ((steps - 1) * gapLength + steps * dashLength)) * dashLength;
		float step = dashLength2 / dashLength * (dashLength + gapLength);

		for (int start = 0; start < steps; start++)	{
			float pos1 = (start * step) / dist;
			float pos2 = pos1 + dashLength2 / dist;
			graph.line(lerp(x1, x2, pos1), lerp(y1, y2, pos1), lerp(x1, x2, pos2),	lerp(y1, y2, pos2));
		}
	}

	/**
	 * Labels are skipped in mode 1. The anchor is converted to screen space under the current
	 * transform, then the text is drawn with the matrix reset, so zoom and rotation do not distort
	 * it. The only rotation applied is the optional quarter turn.
	 */
	public static void drawLabel(RenderContext rc, String label, float x, float y, boolean rot) {
		if (rc.mode == 1) {
			return;
		}

		PGraphics graph = rc.graphics;
		PVector screen = toScreenPoint(graph, new PVector(x, y));

		rc.graphics.pushMatrix();
		rc.graphics.resetMatrix();
		rc.graphics.translate(screen.x, screen.y);

		if (rot) {
			rc.graphics.rotate(-HALF_PI);	// CW
		}

		rc.graphics.text(label, 0, 0);

		rc.graphics.popMatrix();
	}


	// Select a font according to the 'height' metric
	public static PFont pickFont(PGraphics graph, int height, int size) {
		// size == 0 selects the fallback font, scaled to the text size
		float fontSize = fontSizeFor(height);

		// Height 0 selects `standardFont`, which `fontSizeFor` sizes with the default. Heights
		// outside 0..5 get null and always use the fallback.
		PFont found;
		switch (height) {
			case 0:
				found = standardFont;
				break;
			case 1:
				found = subFont;
				break;
			case 2:
				found = bodyFont;
				break;
			case 3:
				found = captionFont;
				break;
			case 4:
				found = minorFont;
				break;
			case 5:
				found = tinyFont;
				break;
			default:
				found = null;
				break;
		}

		// Only the fallback branch sets an explicit text size. Leading is always 1.3 times the
		// size for that height. The returned font is the one matched by height even when the
		// fallback was applied: height 2 with size 0 draws in the fallback at `bodyTextSize` but
		// returns `bodyFont`.
		if (size != 0 && found != null) {
			graph.textFont(found);
		}
		else {
			graph.textFont(fallbackFont);
			graph.textSize(fontSize);
		}

		graph.textLeading(1.3f * fontSize);
		return found;
	}


	public static int fontSizeFor(int height) {
		switch (height) {
			case 1:
				return subTextSize;
			case 2:
				return bodyTextSize;
			case 3:
				return captionTextSize;
			case 4:
				return minorTextSize;
			case 5:
				return tinyTextSize;
			default:
				return defaultTextSize;
		}
	}


	// Split a string into multiple lines
	public static String[] splitLines(String text) {
		// A limit of −1 keeps trailing empty strings: "a\n" gives ["a", ""], and "" gives [""].
		return text.split("\n", -1);
	}


	private static int hashString(String s) {
  		// Each character is XORed into the low byte while the upper bits are kept, then the whole
  		// value is multiplied by 0x1000193, with int overflow wrapping. Because OR joins the two
  		// parts, a character above 0xff also sets bits above the low byte.
  		int h = 0x000b58bd;
  		for (int i = 0; i < s.length(); ++i) {
    		h = ((h & 0xff) ^ s.charAt(i) | h & ~0xff) * 0x1000193;
  		}
  		return h;
	}


	/**
	 * Codes start at 100 plus the ordinal, so a role with ordinal 3 maps to 103, and
	 * `codeToRole(103)` maps back to it. The asserts take effect only when assertions are enabled.
	 */
	public static int roleToCode(UserRole role) {
		assert role != UserRole.WDS;
		return 100 + role.ordinal();
	}

	public static UserRole codeToRole(int code) {
		assert UserRole.WDS.ordinal() == 0;
		assert code > 100;
		return UserRole.fromOrdinal(code - 100);
	}


	/**
	 * Every level starts from the same light grey, with brightness scaled by 1.1, 1.0, 0.98, or
	 * 0.9 for unlisted levels.
	 */
	public final int licenseColor(final LicenseManager licenseManager) {
		switch (licenseManager.currentLevel()) {
			case WDS: case LEHRANSTALT:
			case REFERENT:
				return adjustColor(0xfff8f8f8, 1.0f, 1.1f);
			case ANWENDER:
				return 0xfff8f8f8;
			case KURSTEILNEHMER:
			case STUDENT:
				return adjustColor(0xfff8f8f8, 1.0f, .98f);
			default:
				return adjustColor(0xfff8f8f8, 1.0f, .9f);
		}
	}

	/**
	 * Active means not expired and at level `WDS`, `LEHRANSTALT` or `REFERENT`. An expired license
	 * is inactive at any level.
	 */
	public static boolean isLicenseActive(final LicenseManager licenseManager)  {
		if (licenseManager.isExpired())
			return false;

		switch (licenseManager.currentLevel()) {
			case WDS: case LEHRANSTALT:
			case REFERENT:
				return true;
			default:
				return false;
		}
	}

	public static int inactiveColor(LicenseManager licenseManager) {
		return isLicenseActive(licenseManager) ? 0xfffefefa : 0xff333333;
	}


	/**
	 * Active licenses get a fixed dark colour; all others fall back to the level-based
	 * `licenseColor`.
	 */
	public final int secondaryColor(final LicenseManager licenseManager) {
		if (isLicenseActive(licenseManager)) {
			return 0xff353839;
		}
		return licenseColor(licenseManager);
	}


	/**
	 * Windows candidates in order of preference; the first name found in the system font list
	 * wins. Each pair carries a 0.9 value as its second part.
	 */
	private static List fontCandidates(boolean bold)
	{
		if (bold) {
			return Arrays.asList(
					new Pair("Helvetica Bold", 0.9f),
					new Pair("Trebuchet MS Bold", 0.9f),
					new Pair("Trebuchet MS Fett", 0.9f),
					new Pair("Arial Bold", 0.9f)
			);
		}
		else {
			return Arrays.asList(
					new Pair("Helvetica", 0.9f),
					new Pair("Bahnschrift", 0.9f),
					new Pair("Trebuchet MS", 0.9f),
					new Pair("Arial", 0.9f)
			);
		}
	}


	/**
	 * Caches the choice per weight for the whole process, so the system font list is scanned at
	 * most once per weight. If a lookup throws, the cache stays null and the next call scans
	 * again.
	 */
	public final Pair defaultFont(boolean bold) {
		if (bold) {
			if (cachedBoldFont == null) {
				cachedBoldFont = pickAvailableFont(true);
			}
			return cachedBoldFont;
		}
		else {
			if (cachedRegularFont == null) {
				cachedRegularFont = pickAvailableFont(false);
			}
			return cachedRegularFont;
		}
	}


	private Pair pickAvailableFont(boolean bold)
	{
		// Names must match entries of `PFont.list()` exactly.
		final List availableFonts = Arrays.asList(PFont.list());

		final List candidates;
		if (PlatformUtil.isWindows()) {
			candidates = fontCandidates(bold);
		}
		else if (PlatformUtil.isMac()) {
			if (bold) {
				candidates = Arrays.asList(
						new Pair("HelveticaNeue-Bold", 0.9f),
						new Pair("Helvetica-Bold", 0.9f),
						new Pair("ArialRoundedMTBold", 0.9f),
						new Pair("Arial-BoldMT", 0.9f)
				);
			}
			else {
				candidates = Arrays.asList(
						new Pair("HelveticaNeue", 0.9f),
						new Pair("Helvetica", 0.9f),
						new Pair("ArialUnicodeMS", 0.9f),
						new Pair("ArialMT", 0.9f)
				);
			}
		}
		else if (platform == LINUX) {
			if (bold) {
				candidates = Arrays.asList(
						new Pair("DejaVu Sans Bold", 0.9f),
						new Pair("SansSerif.bold", 0.9f)
				);
			}
			else {
				candidates = Arrays.asList(
						new Pair("DejaVu Sans", 0.9f),
						new Pair("SansSerif.plain", 0.9f)
				);
			}
		}
		else {
			// An operating system with no candidate list fails here rather than picking an
			// arbitrary font.
			throw new RuntimeException("No fonts defined for this operating system!");
		}

        for (final Iterator it = candidates.iterator(); it.hasNext(); ) {
        	Pair pair = (Pair) it.next();
            if (availableFonts.contains(pair.first)) {
                return pair;
            }
        }
        // Nothing suitable found
        throw new RuntimeException("Couldn't find any defined font");
	}


    /**
     * Returns a negative fraction of the text ascent, which shifts text upward. In mode 2 the
     * fraction depends on the platform; Linux hits the assert and gets 0 when assertions are
     * disabled. Otherwise the fraction depends on the current font's name prefix.
     */
    public static float baselineOffset(RenderContext context, PFont currentFont) {
        if (context.mode == 2) {
            if (PlatformUtil.isMac()) {
                return -0.25f * context.graphics.textAscent();
            }
            else if (PlatformUtil.isWindows()) {
                return -0.15f * context.graphics.textAscent();
            }
            else {
                assert(false);
                return 0.0f;
            }
        }
        else {
	        // The longer prefix is tested before the shorter prefix it starts with; swapping these
	        // two tests would give it the shorter prefix's factor.
	        if (currentFont != null && currentFont.getName().startsWith("HelveticaNeue")) {
	            return -0.15f * context.graphics.textAscent();
	        }
			else if (currentFont != null && currentFont.getName().startsWith("Helvetica")) {
				return -0.05f * context.graphics.textAscent();
			}
			else if (currentFont != null && currentFont.getName().startsWith("Bahnschrift")) {
				return -0.1f * context.graphics.textAscent();
			}
			else if (currentFont != null && currentFont.getName().startsWith("Trebuchet MS")) {
				return -0.1f * context.graphics.textAscent();
			}
			else if (currentFont != null && currentFont.getName().startsWith("Arial")) {
				return -0.1f * context.graphics.textAscent();
			}
	        else {									// Unknown font - no offset
	            return 0.0f;
	        }
        }
    }


    public static void main(String[] passedArgs) {
        // The sketch class name is placed before any passed arguments, because `PApplet.main`
        // reads the class to launch from its arguments.
        String[] appletArgs = new String[] { "DynaSimAxis" };
        if (passedArgs != null) {
          PApplet.main(concat(appletArgs, passedArgs));
        } else {
          PApplet.main(appletArgs);
        }
    }
}
