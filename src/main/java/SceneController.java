/*
 * Rebuilds, on each collectElements call, seven lists of the current scene's interactive objects,
 * sorted by the interfaces each one implements, so one object can sit in several lists. Subclasses
 * supply the feedback, visual, label, state and bounds groups; most of these, and most scene
 * handles, are gathered only while the licence has not expired. The release and hover methods walk
 * these lists, and endInteraction selects the first hovered click target while the window has
 * focus.
 */
import java.util.ArrayList;

import processing.core.PVector;

// Sorts the interactive elements of the current scene into the lists that the input handlers of
// DynaSimAxis walk, and releases hover, press, drag and ALT state.
abstract class SceneController
{
  final DynaSimAxis app;
  final LicenseManager licenseManager;
  /**
   * The lists hold raw objects; the loops below cast them to the interface they were sorted by,
   * which holds because add checks each object with instanceof.
   */
  ArrayList buttons = new ArrayList();
  ArrayList altToggles = new ArrayList();
  ArrayList shortcutElements = new ArrayList();
  ArrayList widgets = new ArrayList();
  ArrayList hoverables = new ArrayList();
  ArrayList pressTargets = new ArrayList();
  ArrayList clickTargets = new ArrayList();

  SceneController(DynaSimAxis app, LicenseManager licenseManager)
  {
    this.app = app;
    this.licenseManager = licenseManager;
  }

  // Called after the scene has been (re)built
  public final void collectElements()
  {
    // The lists are replaced, not cleared, so anyone still holding an old list keeps the previous
    // scene's objects; this must run after every rebuild or the handlers act on stale elements.
    buttons = new ArrayList();
    altToggles = new ArrayList();
    shortcutElements = new ArrayList();
    widgets = new ArrayList();
    hoverables = new ArrayList();
    pressTargets = new ArrayList();
    clickTargets = new ArrayList();
    initLayers();
  }

  @SuppressWarnings("unchecked")
  public void initLayers()
  {
    ArrayList elements = new ArrayList();
    // Collection order becomes list order, and endInteraction selects the first hovered target, so
    // feedback handles take precedence over scene buttons.
    collectFeedbackHandles(elements);
    collectFeedbackText(elements);
    collectSceneElements(elements);
    // With an expired licence these groups are skipped, leaving the feedback groups, the header
    // buttons, the main tool group and the contact link.
    if (!licenseManager.isExpired())
    {
      collectVisuals(elements);
      collectLabels(elements);
      collectStates(elements);
      collectBounds(elements);
    }
    for (Object element : elements)
    {
      add(element);
    }
  }

  @SuppressWarnings("unchecked")
  private void add(Object element)
  {
    // Null entries are dropped. An object already stored as a widget, element or ALT toggle is not
    // sorted again, which also ends the recursion when getClickTarget returns the element itself
    // or one added before.
    if (element == null || widgets.contains(element) || shortcutElements.contains(element) || altToggles.contains(element))
    {
      return;
    }
    if (element instanceof Widget) widgets.add(element);
    if (element instanceof Button) buttons.add(element);
    if (element instanceof Hoverable) hoverables.add(element);
    if (element instanceof PressTarget) pressTargets.add(element);
    if (element instanceof ClickTarget) clickTargets.add(element);
    if (element instanceof AltToggle) altToggles.add(element);
    if (element instanceof Element)
    {
      shortcutElements.add(element);
      // The element's click target is sorted right after it, so a header button's AxisLabelItem
      // action button ends up in clickTargets.
      add(((Element) element).getClickTarget());
    }
  }

  // The header buttons, edition and tool bar buttons and the handles of the scene
  @SuppressWarnings("unchecked")
  private void collectSceneElements(ArrayList elements)
  {
    elements.add(app.installLicenseButton);
    elements.add(app.statusButton);
    elements.add(app.feedbackButton);
    elements.add(app.infoButton);
    elements.add(app.openProjectButton);
    elements.add(app.exportPdfButton);
    elements.add(app.saveProjectButton);
    elements.add(app.optionsButton);
    // The main tool group is added with or without a licence; the side and pair groups are added
    // only with one.
    elements.addAll(app.toolGroup.members);
    if (!licenseManager.isExpired())
    {
      elements.addAll(app.sideToolGroup.members);
      elements.addAll(app.pairToolGroup.members);
      elements.add(app.frontTopRootTool.trace);
      elements.add(app.frontTopTool.trace);
      elements.add(app.occlusalPlane.handle);
      elements.add(app.backTopTool.root);
      elements.add(app.angleArrow.knob);
      elements.add(app.arcShape.registratePoint);
      elements.add(app.pointA.handle);
      elements.add(app.pointA.radiusLine);
      elements.add(app.frontBottomAssembly.topMarker);
      elements.add(app.frontBottomAssembly.bottomMarker);
      elements.add(app.arcShape);
      elements.add(app.pointA);
      elements.add(app.frontBottomAssembly);
      elements.add(app.balkwillLayer.body);
      elements.add(app.balkwillLayer.angleLabel);
      elements.add(app.displacePointVisual.body);
      for (PlaneElement plane : (ArrayList<PlaneElement>) app.planeElements)
      {
        elements.add(plane.body);
        elements.add(plane.marker);
      }
    }
    else
    {
      elements.add(app.contextPanel.mailLink);  // the contact link of the no-licence screen
    }
  }

  public abstract void collectFeedbackHandles(ArrayList elements);

  public abstract void collectVisuals(ArrayList elements);

  public abstract void collectLabels(ArrayList elements);

  public abstract void collectBounds(ArrayList elements);

  public abstract void collectFeedbackText(ArrayList elements);

  public abstract void collectStates(ArrayList elements);

  // Drags the knob of a value panel that is pressed
  public abstract boolean handlePress(PVector mouse);

  public final boolean dragWidgets(PVector mouse)
  {
    // Returns exactly what the subclass's handlePress reports.
    return handlePress(mouse);
  }

  public final PVector mousePosition()
  {
    // A new vector on each call, so callers may change it freely.
    return new PVector(app.mouseX, app.mouseY);
  }

  public final void releaseAlt()
  {
    for (AltToggle toggle : (ArrayList<AltToggle>) altToggles)
    {
      toggle.altReleased();
    }
  }

  public final void clearHover()
  {
    for (Widget widget : (ArrayList<Widget>) widgets)
    {
      // Every widget is unhovered; the mouse point is read again for each one but stays the same
      // within one frame.
      widget.setHovered(false, mousePosition());
    }
  }

  public final void releasePressTargets()
  {
    for (PressTarget target : (ArrayList<PressTarget>) pressTargets)
    {
      target.setPressed(false);
    }
  }

  public final void releaseHoverables()
  {
    for (Hoverable hoverable : (ArrayList<Hoverable>) hoverables)
    {
      hoverable.setPressed(false);
    }
  }

  // A click ends on the button under the mouse
  public final void endInteraction()
  {
    // Walks in collection order and stops at the first hovered widget, so at most one target is
    // selected per call. A click target that is not a Widget is never selected, and nothing is
    // selected while the window lacks focus.
    for (Object target : clickTargets)
    {
      if (target instanceof Widget && ((Widget) target).isHovered() && app.focused)
      {
        ((ClickTarget) target).select();
        return;
      }
    }
  }
}
