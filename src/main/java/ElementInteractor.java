/*
 * Gathers the scene's interactive parts into lists by category for the base controller, and sends
 * a pointer press to the first slider whose knob reports an enabled pressed state. initLayers
 * builds a shared list of seven dimension and gauge elements. The collect methods walk that list
 * as value-field owners, adding each item's arrows, knob, label and input box next to the fixed
 * parts of the radius slider, the axis views and the feedback panel. handlePress checks the knobs
 * in a fixed order and moves the matched slider to the press point.
 */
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
    // The list is rebuilt from the current ui fields on each call. Each entry is cast to its
    // concrete type when it is added, so a field holding another type throws ClassCastException
    // here; the collect loops later read the same entries as ValueFieldOwner.
    layerItems = new ArrayList();
    layerItems.add( (LengthElement) ui.largeCircle );
    layerItems.add( (TopAngleDimension) ui.frontTopRootTool );
    layerItems.add( (BottomAngleDimension) ui.frontTopTool );
    layerItems.add( (LengthDimension) ui.backTopTool );
    layerItems.add( (SideAngleDimension) ui.angleArrow );
    layerItems.add( (AngleGauge) ui.arcShape );
    layerItems.add( (AngleElement) ui.occlusalPlane );
    // collectVisuals, collectLabels, collectBounds and collectStates all iterate layerItems, so
    // the list is filled before the base initialization runs and before any of them is called.
    super.initLayers();
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectFeedbackHandles( ArrayList elements )
  {
    // Adds both dialog buttons, both links and every rating star as clickable handles.
    FeedbackPanel panel = ui.feedbackPanel;
    elements.add( panel.sendButton );
    elements.add( panel.cancelButton );
    elements.add( panel.mailLink );
    elements.add( panel.privacyLink );
    elements.addAll( panel.ratingStars.items );
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectVisuals( ArrayList elements )
  {
    // Adds the left and right arrows of the radius element's angle and distance sliders, then two
    // arrows for each layer item, then every radio tick; with seven layer items that is eighteen
    // arrows before the ticks.
    AngleSliderElement element = (AngleSliderElement) ui.pointARadius;
    elements.add( element.slider.angleSlider.leftArrow );
    elements.add( element.slider.angleSlider.rightArrow );
    elements.add( element.slider.distanceSlider.leftArrow );
    elements.add( element.slider.distanceSlider.rightArrow );
    for (ValueFieldOwner item : (ArrayList<ValueFieldOwner>) layerItems)
    {
      elements.add( item.getTarget().slider.leftArrow );
      elements.add( item.getTarget().slider.rightArrow );
    }
    for (RadioItem tick : (ArrayList<RadioItem>) element.slider.ticks)
    {
      elements.add( tick );
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void collectLabels(ArrayList elements)
  {
    AngleSliderElement element = (AngleSliderElement) ui.pointARadius;
    // Knobs only: two from the radius element and one for each layer item, nine in all.
    elements.add( element.slider.angleSlider.knob );
    elements.add( element.slider.distanceSlider.knob );
    for (ValueFieldOwner item : (ArrayList<ValueFieldOwner>) layerItems)
    {
      elements.add( item.getTarget().slider.knob );
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectBounds(ArrayList elements)
  {
    AngleSliderElement element = (AngleSliderElement) ui.pointARadius;
    ScaleAxisView scaleView = ui.scaleAxisView;
    ArticulatorAxisView articulatorView = ui.articulatorAxisView;
    HingeAxisView hingeView = ui.hingeAxisView;
    ShapeLayer shapeLayer = (ShapeLayer) ui.emptyLayer;
    
    // Collects the value labels of the three axis views, the radius slider label, each layer
    // item's label and the title of the shape layer cast from ui.emptyLayer.
    elements.add( scaleView.labels.valueLabel );
    elements.add( articulatorView.labels.valueLabel );
    elements.add( hingeView.labels.valueLabel );
    elements.add( element.slider.label );
    for (ValueFieldOwner item : (ArrayList<ValueFieldOwner>) layerItems)
    {
      elements.add( item.getTarget().label );
    }
    elements.add( shapeLayer.titleLabel.label );
  }
  
  @Override
  public final void collectFeedbackText( ArrayList elements )
  {
    elements.add( ui.feedbackPanel.commentField );
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public final void collectStates( ArrayList elements )
  {
    AngleSliderElement element = (AngleSliderElement) ui.pointARadius;
    elements.add( element.slider.angleInput );
    elements.add( element.slider.distanceInput );
    for (ValueFieldOwner item : (ArrayList<ValueFieldOwner>) layerItems)
    {
      elements.add( item.getTarget().inputBox );
    }
  }

  @Override
  public final boolean handlePress( PVector p )
  {
    // The first knob found with an enabled pressed state wins, so at most one slider moves per
    // press. A true result marks the press as consumed.
    AngleSliderElement element = (AngleSliderElement) ui.pointARadius;
    // A cast of null succeeds in Java, and the null test before && keeps element from being
    // dereferenced; each branch below repeats this guard.
    if (ui.pointARadius != null && element.slider.angleSlider.knob.pressed.enabled)
    {
      element.slider.angleSlider.setValueFromPoint( p );
      // Moving a radius slider starts the jaw animation; the top, bottom and side angle sliders
      // further down update without setting it.
      ui.jawAnimation.isAnimating = true;
      return true;
    }
    if (ui.pointARadius != null && element.slider.distanceSlider.knob.pressed.enabled)
    {
      element.slider.distanceSlider.setValueFromPoint( p );
      ui.jawAnimation.isAnimating = true;
      return true;
    }
    LengthElement lengthElement = (LengthElement) ui.largeCircle;
    TopAngleDimension topAngleElement = (TopAngleDimension) ui.frontTopRootTool;
    BottomAngleDimension bottomAngleElement = (BottomAngleDimension) ui.frontTopTool;
    SideAngleDimension sideAngleElement = (SideAngleDimension) ui.angleArrow;
    LengthDimension lengthDimension = (LengthDimension) ui.backTopTool;
    AngleGauge angleGauge = (AngleGauge) ui.arcShape;
    AngleElement angleElement = (AngleElement) ui.occlusalPlane;
    // This element's slider is reached through valueField rather than getTarget, unlike the other
    // layer items.
    if (ui.largeCircle != null && lengthElement.valueField.slider.knob.pressed.enabled)
    {
      lengthElement.valueField.slider.setValueFromPoint( p );
      ui.jawAnimation.isAnimating = true;
      return true;
    }
    if (ui.arcShape != null && angleGauge.getTarget().slider.knob.pressed.enabled)
    {
      angleGauge.getTarget().slider.setValueFromPoint( p );
      ui.jawAnimation.isAnimating = true;
      // Besides starting the animation, the angle gauge sets jawState to 1 unless the front bottom
      // assembly is already displaced.
      if (!ui.frontBottomAssembly.isDisplaced)
      {
        ui.jawAnimation.jawState = 1;
      }
      return true;
    }
    if (ui.frontTopRootTool != null && topAngleElement.getTarget().slider.knob.pressed.enabled)
    {
      topAngleElement.getTarget().slider.setValueFromPoint( p );
      return true;
    }
    if (ui.frontTopTool != null && bottomAngleElement.getTarget().slider.knob.pressed.enabled)
    {
      bottomAngleElement.getTarget().slider.setValueFromPoint( p );
      return true;
    }
    if (ui.angleArrow != null && sideAngleElement.getTarget().slider.knob.pressed.enabled)
    {
      sideAngleElement.getTarget().slider.setValueFromPoint( p );
      return true;
    }
    if (ui.backTopTool != null && lengthDimension.getTarget().slider.knob.pressed.enabled)
    {
      lengthDimension.getTarget().slider.setValueFromPoint( p );
      ui.jawAnimation.isAnimating = true;
      return true;
    }
    if (ui.occlusalPlane != null && angleElement.getTarget().slider.knob.pressed.enabled)
    {
      angleElement.getTarget().slider.setValueFromPoint( p );
      ui.jawAnimation.isAnimating = true;
      return true;
    }
    // No knob is pressed, so the press is left for other handling.
    return false;
    }

}
