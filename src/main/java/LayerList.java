/*
 * Builds the two ordered lists that make up the scene from the owner's fields and renders them
 * each frame. createLayers must run before drawAll, which otherwise finds the lists null. drawAll
 * first recomputes the shared text sizes and fonts from the window size, then runs prepare over
 * the drawables list and draws the pickables list in four phases, each phase finishing over the
 * whole list before the next starts, so within a phase later entries paint over earlier ones.
 */
import java.util.ArrayList;

final class LayerList
{
  /**
   * Untyped lists; entries are iterated with unchecked casts.
   */
  private ArrayList drawables;
  private ArrayList pickables;
  private DynaSimAxis axis;

  LayerList(final DynaSimAxis owner)
  {
    axis = owner;
  }

  public final void createLayers()
  {
    // Fresh lists replace any earlier ones, so a second call does not duplicate entries.
    drawables = new ArrayList();
    pickables = new ArrayList();
    drawables.add(axis.tiledArcLayer);
    pickables.add(axis.tiledArcLayer);
    // With an expired licence, only the tiled arc layer and the items added after this block go
    // into the lists.
    if (!axis.licenseManager.isExpired())
    {
      drawables.add(axis.zoomController);
      drawables.add(axis.largeCircle);
      drawables.add(axis.earLayer);
      drawables.add(axis.emptyLayer);
      drawables.addAll(axis.planeElements);
      drawables.add(axis.frontTopRootTool);
      drawables.add(axis.frontTopTool);
      drawables.add(axis.occlusalPlane);
      drawables.add(axis.backTopTool);
      drawables.add(axis.balkwillLayer);
      drawables.add(axis.angleArrow);
      drawables.add(axis.layout);
      drawables.add(axis.arcShape);
      drawables.add(axis.pointARadius);
      drawables.add(axis.pointA);
      drawables.add(axis.arcElement);
      drawables.add(axis.arcSegments);
      drawables.add(axis.rotatedMarker);
      drawables.add(axis.frontBottomShape);
      drawables.add(axis.axisAngleTracker);
      drawables.add(axis.angleTracker);
      drawables.add(axis.angleSelector);
      drawables.add(axis.linkShape);
      drawables.add(axis.outlineShape);
      drawables.add(axis.linkSolution);
      drawables.add(axis.angleSolution);
      drawables.add(axis.twoLinkSolver);
      drawables.add(axis.frontBottomAssembly);
      drawables.add(axis.dragHandler);
      drawables.add(axis.toggleCell);
      drawables.add(axis.articulatorRenderer);
      drawables.add(axis.displacement);
      drawables.add(axis.hingeAxisView);
      drawables.add(axis.articulatorAxisView);
      drawables.add(axis.gridAxisView);
      drawables.add(axis.scaleAxisItem);
      drawables.add(axis.scaleAxisView);
      drawables.add(axis.displacePointVisual);
      drawables.add(axis.openProjectButton);
      drawables.add(axis.exportPdfButton);
      drawables.add(axis.saveProjectButton);
      drawables.add(axis.optionsButton);
      // Group members go into drawables before their header, whereas in pickables each header
      // precedes its members.
      for (Element elem : (ArrayList<Element>) axis.sideToolGroup.members)
      {
        drawables.add(elem);
      }
      drawables.add(axis.sideToolGroup.header);
      for (Element elem : (ArrayList<Element>) axis.pairToolGroup.members)
      {
        drawables.add(elem);
      }
      drawables.add(axis.pairToolGroup.header);
      pickables.add(axis.earLayer);
      pickables.add(axis.emptyLayer);
      pickables.add(axis.articulatorRenderer);
      pickables.addAll(axis.planeElements);
      pickables.add(axis.toggleCell);
      pickables.add(axis.pointARadius);
      pickables.add(axis.pointA);
      pickables.add(axis.arcElement);
      pickables.add(axis.arcSegments);
      pickables.add(axis.largeCircle);
      pickables.add(axis.layout);
      pickables.add(axis.linkShape);
      pickables.add(axis.outlineShape);
      pickables.add(axis.frontTopTool);
      pickables.add(axis.frontTopRootTool);
      pickables.add(axis.occlusalPlane);
      pickables.add(axis.balkwillLayer);
      pickables.add(axis.angleArrow);
      pickables.add(axis.backTopTool);
      pickables.add(axis.dragHandler);
      pickables.add(axis.frontBottomAssembly);
      pickables.add(axis.arcShape);
      pickables.add(axis.angleSelector);
      pickables.add(axis.twoLinkSolver);
      pickables.add(axis.articulatorAxisView);
      pickables.add(axis.hingeAxisView);
      pickables.add(axis.gridAxisView);
      pickables.add(axis.scaleAxisItem);
      pickables.add(axis.scaleAxisView);
      pickables.add(axis.zoomController);
      pickables.add(axis.displacePointVisual);
      pickables.add(axis.openProjectButton);
      pickables.add(axis.exportPdfButton);
      pickables.add(axis.saveProjectButton);
      pickables.add(axis.optionsButton);
      pickables.add(axis.sideToolGroup.header);
      for (Element elem : (ArrayList<Element>) axis.sideToolGroup.members)
      {
        pickables.add(elem);
      }
      pickables.add(axis.pairToolGroup.header);
      for (Element elem : (ArrayList<Element>) axis.pairToolGroup.members)
      {
        pickables.add(elem);
      }
    }
    // These entries are added whatever the licence state and come last, so they are drawn after,
    // and over, the rest within each phase.
    drawables.add(axis.backgroundLayer);
    drawables.add(axis.contextPanel);
    drawables.add(axis.matrixScopedDrawable);
    drawables.add(axis.titledItem);
    for (Element elem : (ArrayList<Element>) axis.toolGroup.members)
    {
      drawables.add(elem);
    }
    drawables.add(axis.toolGroup.header);
    drawables.add(axis.statusButton);
    drawables.add(axis.feedbackButton);
    drawables.add(axis.installLicenseButton);
    drawables.add(axis.infoButton);
    drawables.add(axis.feedbackPanel);
    drawables.add(axis.messageBox);
    pickables.add(axis.backgroundLayer);
    pickables.add(axis.contextPanel);
    pickables.add(axis.matrixScopedDrawable);
    pickables.add(axis.titledItem);
    pickables.add(axis.installLicenseButton);
    pickables.add(axis.statusButton);
    pickables.add(axis.feedbackButton);
    pickables.add(axis.infoButton);
    pickables.add(axis.toolGroup.header);
    for (Element elem : (ArrayList<Element>) axis.toolGroup.members)
    {
      pickables.add(elem);
    }
    pickables.add(axis.feedbackPanel);
    pickables.add(axis.messageBox);
  }

  public final void drawAll(RenderContext renderContext)
  {
    // The text size is interpolated linearly from window width and, separately, from height,
    // between the small and large text sizes; e.g. a width halfway between minWidth and maxWidth
    // gives a size halfway between the two. The smaller of both is then clamped to that range, so
    // the tighter dimension decides.
    float sizeByWidth = DynaSimAxis.smallTextSize + (DynaSimAxis.largeTextSize - DynaSimAxis.smallTextSize) / (DynaSimAxis.maxWidth - DynaSimAxis.minWidth) * (renderContext.graphics.width - DynaSimAxis.minWidth);
    float sizeByHeight = DynaSimAxis.smallTextSize + (DynaSimAxis.largeTextSize - DynaSimAxis.smallTextSize) / (DynaSimAxis.maxHeight - DynaSimAxis.minHeight) * (renderContext.graphics.height - DynaSimAxis.minHeight);
    float textScale = DynaSimAxis.max(DynaSimAxis.smallTextSize, DynaSimAxis.min(DynaSimAxis.largeTextSize, DynaSimAxis.min(sizeByWidth, sizeByHeight)));
    // Dividing by the pixel scale cancels the pixel density in mode 2; in other modes it divides
    // by 1.
    float desiredSize = textScale / renderContext.pixelScale();
    Pair fontInfo = axis.defaultFont(false);
    // fontInfo.second scales every size and fontInfo.first names the font; the sizes step down
    // from 1.0 to 0.5 of the desired size in tenths, each rounded.
    DynaSimAxis.defaultTextSize = DynaSimAxis.round(desiredSize * (Float)fontInfo.second);
    DynaSimAxis.subTextSize = DynaSimAxis.round(0.9f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.bodyTextSize = DynaSimAxis.round(0.8f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.captionTextSize = DynaSimAxis.round(0.7f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.minorTextSize = DynaSimAxis.round(0.6f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.tinyTextSize = DynaSimAxis.round(0.5f * desiredSize * (Float)fontInfo.second);
    // All fonts are created again on every drawAll call from the sizes just computed.
    DynaSimAxis.standardFont = axis.createFont((String)fontInfo.first, DynaSimAxis.defaultTextSize);
    DynaSimAxis.subFont = axis.createFont((String)fontInfo.first, DynaSimAxis.subTextSize);
    DynaSimAxis.bodyFont = axis.createFont((String)fontInfo.first, DynaSimAxis.bodyTextSize);
    DynaSimAxis.captionFont = axis.createFont((String)fontInfo.first, DynaSimAxis.captionTextSize);
    DynaSimAxis.minorFont = axis.createFont((String)fontInfo.first, DynaSimAxis.minorTextSize);
    DynaSimAxis.tinyFont = axis.createFont((String)fontInfo.first, DynaSimAxis.tinyTextSize);
    // The fallback font has a fixed size of 32, independent of the window.
    DynaSimAxis.fallbackFont = axis.createFont((String)axis.defaultFont(false).first, 32.0f);
    // Every drawable is prepared before any draw call, so draws see this frame's prepared state.
    for (Drawable drawable : (ArrayList<Drawable>) drawables)
    {
      drawable.prepare(renderContext);
    }
    // The draw phases run in the order background, grid, content, overlay.
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.BACKGROUND);
    }
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.GRID);
    }
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.CONTENT);
    }
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.OVERLAY);
    }
  }
}
