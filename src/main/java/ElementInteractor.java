import java.util.ArrayList;

import processing.core.PVector;

// Collects the interactive elements of the scene and the feedback panel
// and passes presses on to the element that is enabled.
final class ElementInteractor extends SceneController
{
  // The dimension and gauge elements whose targets are collected
  private ArrayList layerItems;
  private DynaSimAxis ui;
  
  ElementInteractor(DynaSimAxis ui, LicenseManager config)
  {
    super(ui, config);
    this.ui = ui;
  }

  @Override
  public final void initLayers()
  {
    layerItems = new ArrayList();
    layerItems.add( (LengthElement) ui.lengthElement );
    layerItems.add( (TopAngleDimension) ui.topAngleDimension );
    layerItems.add( (BottomAngleDimension) ui.bottomAngleDimension );
    layerItems.add( (LengthDimension) ui.lengthDimension );
    layerItems.add( (SideAngleDimension) ui.sideAngleDimension );
    layerItems.add( (AngleGauge) ui.angleGauge );
    layerItems.add( (AngleElement) ui.angleElement );
    super.initLayers();
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectFeedbackHandles( ArrayList elements )
  {
    FeedbackPanel panel = (FeedbackPanel) ui.feedbackPanel;
    elements.add( panel.sendButton );
    elements.add( panel.cancelButton );
    elements.add( panel.mailLink );
    elements.add( panel.linkLabel );
    elements.addAll( panel.ratingStars.items );
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectVisuals( ArrayList elements )
  {
    AngleSliderElement element = (AngleSliderElement) ui.angleSliderElement;
    elements.add( element.slider.knob.label );
    elements.add( element.slider.knob.marker );
    elements.add( element.slider.minHandle.label );
    elements.add( element.slider.minHandle.marker );
    for (Hoverable2 item : (ArrayList<Hoverable2>) layerItems)
    {
      elements.add( item.getTarget().outline.label );
      elements.add( item.getTarget().outline.marker );
    }
    for (RadioItem q : (ArrayList<RadioItem>) element.slider.shape)
    {
      elements.add( q );
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void collectLabels(ArrayList elements)
  {
    AngleSliderElement element = (AngleSliderElement) ui.angleSliderElement;
    elements.add( element.slider.knob.control );
    elements.add( element.slider.minHandle.control );
    for (Hoverable2 item : (ArrayList<Hoverable2>) layerItems)
    {
      elements.add( item.getTarget().outline.bounds );
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectBounds(ArrayList elements)
  {
    AngleSliderElement element = (AngleSliderElement) ui.angleSliderElement;
    ScaleAxisView scaleView = (ScaleAxisView) ui.scaleAxisView;
    ArticulatorAxisView articulatorView = (ArticulatorAxisView) ui.articulatorAxisView;
    HingeAxisView hingeView = (HingeAxisView) ui.hingeAxisView;
    ShapeLayer shapeLayer = (ShapeLayer) ui.shapeLayer;
    
    elements.add( scaleView.gridLines.bounds );
    elements.add( articulatorView.graph.bounds );
    elements.add( hingeView.graph.bounds );
    elements.add( element.slider.rotation );
    for (Hoverable2 item : (ArrayList<Hoverable2>) layerItems)
    {
      elements.add( item.getTarget().settings );
    }
    elements.add( shapeLayer.shapeRenderer.settings );
  }
  
  @Override
  public final void collectFeedbackText( ArrayList elements )
  {
    elements.add( ((FeedbackPanel) ui.feedbackPanel).commentField );
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectStates( ArrayList elements )
  {
    AngleSliderElement element = (AngleSliderElement) ui.angleSliderElement;
    elements.add( element.slider.handle );
    elements.add( element.slider.maxHandle );
    for (Hoverable2 item : (ArrayList<Hoverable2>) layerItems)
    {
      elements.add( item.getTarget().state );
    }
  }

  @Override
  public final boolean handlePress( PVector p )
  {
    AngleSliderElement element = (AngleSliderElement) ui.angleSliderElement;
    if (ui.angleSliderElement != null && element.slider.knob.control.toggle.enabled)
    {
      element.slider.knob.press( p );
      ui.interactionState.redraw = true;
      return true;
    }
    if (ui.angleSliderElement != null && element.slider.minHandle.control.toggle.enabled)
    {
      element.slider.minHandle.press( p );
      ui.interactionState.redraw = true;
      return true;
    }
    LengthElement lengthElement = (LengthElement) ui.lengthElement;
    TopAngleDimension topAngleElement = (TopAngleDimension) ui.topAngleDimension;
    BottomAngleDimension bottomAngleElement = (BottomAngleDimension) ui.bottomAngleDimension;
    SideAngleDimension sideAngleElement = (SideAngleDimension) ui.sideAngleDimension;
    LengthDimension lengthDimension = (LengthDimension) ui.lengthDimension;
    AngleGauge angleGauge = (AngleGauge) ui.angleGauge;
    AngleElement angleElement = (AngleElement) ui.angleElement;
    if (ui.lengthElement != null && lengthElement.lengthLabel.handle.control.toggle.enabled)
    {
      lengthElement.lengthLabel.handle.press( p );
      ui.interactionState.redraw = true;
      return true;
    }
    if (ui.angleGauge != null && angleGauge.dial.handle.control.toggle.enabled)
    {
      angleGauge.dial.handle.press( p );
      ui.interactionState.redraw = true;
      if (!ui.layoutSettings.lockAspect)
      {
        ui.interactionState.mode = 1;
      }
      return true;
    }
    if (ui.topAngleDimension != null && topAngleElement.dimensionLabel.handle.control.toggle.enabled)
    {
      topAngleElement.dimensionLabel.handle.press( p );
      return true;
    }
    if (ui.bottomAngleDimension != null && bottomAngleElement.dimensionLabel.handle.control.toggle.enabled)
    {
      bottomAngleElement.dimensionLabel.handle.press( p );
      return true;
    }
    if (ui.sideAngleDimension != null && sideAngleElement.dimensionLabel.handle.control.toggle.enabled)
    {
      sideAngleElement.dimensionLabel.handle.press( p );
      return true;
    }
    if (ui.lengthDimension != null && lengthDimension.dimensionLabel.handle.control.toggle.enabled)
    {
      lengthDimension.dimensionLabel.handle.press( p );
      ui.interactionState.redraw = true;
      return true;
    }
    if (ui.angleElement != null && angleElement.degreeLabel.handle.control.toggle.enabled)
    {
      angleElement.degreeLabel.handle.press( p );
      ui.interactionState.redraw = true;
      return true;
    }
    return false;
    }

}
