/*
 * Shows a centered dialog with a version heading, a rating row, a comment box, mail and privacy
 * links, and send and cancel buttons, and passes the entered rating and text to FeedbackSubmitter.
 * The constructor builds each child once; drawLayout recomputes every position and size from the
 * canvas, and drawContent paints the background and then hands each layer to the children. Both
 * buttons call back into submit, which tells them apart by which one is hovered. setActive passes
 * the enabled state on to every interactive child, and the dialog starts inactive.
 */
import processing.core.PConstants;
import processing.core.PFont;
import processing.core.PVector;

// A dialog that collects a rating and a comment and submits them as feedback.
final class FeedbackPanel extends PanelBase implements SubmitHandler
{
  /**
   * Source of all dialog strings; it is also handed to the submitter for its messages.
   */
  private AppContext localizer;
  private FeedbackSubmitter submitter;
  
  private CursorMarker headerLabel;
  private CursorMarker supportEmailLabel;
  final LinkAction mailLink;
  
  private CursorMarker captionLabel, accentLabel;
  final LinkAction privacyLink;
  private CursorMarker infoLabel;
  
  final TextInput commentField;
  
  final ItemRow ratingStars;
  
  final TintedButton sendButton, cancelButton;
  
  // The software version
  private String versionText;
  // The font of the version text
  private PFont textFont;
  /**
   * Holds a font name in first and a Float size factor in second; drawLayout multiplies the factor
   * into the version font size.
   */
  private Pair fontSettings;
  
  private PVector textPosition = new PVector();
  
  /**
   * The dialog rectangle in unscaled canvas coordinates, recomputed by each drawLayout call.
   */
  private BoundsRect layout;
  
  // The application core
  private DynaSimAxis ui;
  
  FeedbackPanel( DynaSimAxis ui, AppContext localizer, MessageBox status, LicenseManager config )
  {
    super();
    this.ui = ui;
    
    layout = new BoundsRect( ui );
    
    this.localizer = localizer;
    // The submitter reports success or failure through the status box and decides whether the
    // dialog may close.
    submitter = new FeedbackSubmitter( ui, localizer, status, config );
    
    versionText = this.localizer.strings().versionLabel();
    fontSettings = ui.defaultFont( true );
    
    headerLabel = new CursorMarker(
      ui,
      this.localizer.strings().feedbackLimitHint(),
      PConstants.LEFT, PConstants.CENTER,
      2,
      new PVector(),
      0xff353839, 0x00ffffff,
      2f, false );
    // The content phase puts this label in the same layer as the dialog background, and
    // drawContent draws the children after the background so they stay visible.
    headerLabel.drawPhase = DrawPhase.CONTENT;
    supportEmailLabel = new CursorMarker(
      ui,
      "feedback@vendor.example",
      PConstants.LEFT, PConstants.CENTER,
      2,
      new PVector(),
      0xff0000ff, 0x00ffffff,
      2f, false );
    supportEmailLabel.drawPhase = DrawPhase.CONTENT;
    mailLink = new LinkAction(
      ui,
      new BoundsRect( ui ),
      "mailto:feedback@vendor.example?subject=AxioSim%20Feedback" );
    
    // Both buttons get this panel as their handler, so a click on either ends in submit below.
    sendButton =
      new TintedButton(
        ui, this,
        new BoundsRect( ui ),
        this.localizer.strings().sendLabel(),
        this.localizer.strings().sendFeedbackHint() );
    sendButton.label.drawPhase = DrawPhase.CONTENT;
    cancelButton =
      new TintedButton(
        ui, this,
        new BoundsRect( ui ),
        this.localizer.strings().closeLabel(),
        this.localizer.strings().closeDialogHint() );
    cancelButton.label.drawPhase = DrawPhase.CONTENT;
    
    infoLabel = new CursorMarker(
      ui,
      this.localizer.strings().feedbackPrompt(),
      PConstants.CENTER, PConstants.CENTER,
      4,
      new PVector(),
      0xff353839, 0x00ffffff,
      2f, false );
    infoLabel.drawPhase = DrawPhase.CONTENT;
    
    captionLabel = new CursorMarker(
      ui,
      this.localizer.strings().privacyNoticePrefix(),
      PConstants.RIGHT, PConstants.CENTER,
      2,
      new PVector(),
      0xff353839, 0x00ffffff,
      2f, false );
    captionLabel.drawPhase = DrawPhase.CONTENT;
    accentLabel = new CursorMarker(
      ui,
      this.localizer.strings().privacyDocumentTitle(),
      PConstants.RIGHT, PConstants.CENTER,
      2,
      new PVector(),
      0xff0000ff, 0x00ffffff,
      2f, false );
    accentLabel.drawPhase = DrawPhase.CONTENT;
    
    String privacyNoticeUri = ui.dataUri( localizer.strings().privacyNoticePath() );
    privacyLink = new LinkAction(
      ui,
      new BoundsRect( ui ),
      privacyNoticeUri );
    
    commentField =
      new TextInput(
        ui,
        // Restrict the accepted characters
        "(\\s|(?U)[^\"\\p{C}])",
        "",
        "",
        PConstants.LEFT, PConstants.TOP,
        new PVector(),
        0xff353839, 0xffbbbbbb,
        0xffbbbbbb, 0xffbbbbbb,
        10f );
    commentField.drawPhase = DrawPhase.CONTENT;
    ratingStars = new ItemRow( ui );
    
    // The dialog starts hidden, with its links, buttons, comment field and stars disabled until
    // setActive(true).
    setActive( false );
  }
  
  // Adjusts the dialog dimensions according to the
  // width and height of the canvas.
  @Override
  protected final void drawLayout( RenderContext context )
  {
    context.graphics.pushMatrix();
    // Layout runs with the scale reset, so all positions are in canvas pixels; popMatrix at the
    // end restores the caller's transform.
    context.resetScale();
    
    // Set the dialog layout parameters
    layout.height = 0.66f * context.graphics.height;
    // The dialog is 0.66 of the canvas height, has a 4:3 ratio and is centered. On a 1200 by 900
    // canvas this gives a height of 594, a width of 792 and an origin of (204, 153).
    layout.width = layout.height * (1f + 1f / 3f);
    layout.origin.x = 0.5f * (context.graphics.width - layout.width);
    layout.origin.y = 0.5f * (context.graphics.height - layout.height);
    
    // The version font is recreated on each layout so its size follows the dialog height: 0.05
    // times the configured factor times the height.
    textFont = ui.createFont( (String) fontSettings.first, 0.05f * (Float) fontSettings.second * layout.height, true );
    textPosition.x = layout.getCenterX();
    textPosition.y = layout.origin.y + 0.1f * layout.height;
    
    infoLabel.position.x = layout.getCenterX();
    infoLabel.position.y = layout.origin.y + 0.25f * layout.height;
    infoLabel.prepare( context );
    
    ratingStars.position.x = layout.getCenterX();
    ratingStars.position.y = layout.origin.y + 0.35f * layout.height;
    ratingStars.itemSize = 0.1f * layout.height;
    ratingStars.prepare( context );
    
    // Comment area
    float inputWidth = 0.8f * layout.width;
    float inputHeight = 0.35f * layout.height;
    commentField.position.x = layout.origin.x + 0.5f * (layout.width - inputWidth);
    commentField.position.y = layout.origin.y + 0.48f * layout.height;
    // The comment field is laid out before the header and privacy labels because their positions
    // are read from its position and bounds.
    commentField.layout( context, inputWidth, inputWidth, inputHeight );
    headerLabel.position.x = commentField.position.x;
    headerLabel.position.y = layout.origin.y + 0.45f * layout.height;
    headerLabel.prepare( context );
    // The address label starts where the header label ends, so headerLabel.prepare must fill its
    // bounds first. The mail link then takes the address label's bounds as its click area.
    supportEmailLabel.position.x = headerLabel.bounds.getRight();
    supportEmailLabel.position.y = headerLabel.position.y;
    supportEmailLabel.prepare( context );
    mailLink.bounds = supportEmailLabel.bounds;
    mailLink.prepare( context );
    
    // Link area
    accentLabel.position.x = commentField.bounds.getRight();
    accentLabel.position.y = layout.origin.y + 0.84f * layout.height;
    accentLabel.prepare( context );
    captionLabel.position.x = accentLabel.bounds.origin.x;
    captionLabel.position.y = accentLabel.position.y;
    captionLabel.prepare( context );
    privacyLink.bounds = accentLabel.bounds;
    privacyLink.prepare( context );
    
    // Button row
    // Send button
    float buttonHeight = 0.075f * layout.height;
    // Buttons are twice as wide as tall and sit at 88 percent of the height. Send is inset 20
    // percent of the width from the left and cancel mirrors it from the right; at a height of 594
    // each is about 89 by 45.
    float buttonWidth = 2f * buttonHeight;
    sendButton.bounds.origin.x = layout.origin.x + 0.2f * layout.width;
    sendButton.bounds.origin.y = layout.origin.y + 0.88f * layout.height;
    sendButton.bounds.width = buttonWidth;
    sendButton.bounds.height = buttonHeight;
    sendButton.prepare( context );
    // Cancel button
    cancelButton.bounds.origin.x = layout.getRight() - 0.2f * layout.width - buttonWidth;
    cancelButton.bounds.origin.y = sendButton.bounds.origin.y;
    cancelButton.bounds.width = buttonWidth;
    cancelButton.bounds.height = buttonHeight;
    cancelButton.prepare( context );
    
    context.graphics.popMatrix();
  }
  
  @Override
  protected final void drawContent( RenderContext context, int layer )
  {
    context.graphics.pushStyle();
    context.graphics.pushMatrix();
    context.resetScale();
    
    // The background, version text and divider are drawn only in the content layer; the children
    // below receive every layer.
    if (layer == DrawPhase.CONTENT)
    {
      // Dialog background
      context.graphics.rectMode( PConstants.CORNER );
      context.graphics.noStroke();
      context.graphics.fill( 0xfff8f8f8 );
      context.graphics.rect(
        layout.origin.x, layout.origin.y,
        layout.width, layout.height );
      // Text
      context.graphics.noStroke();
      context.graphics.fill( 0xff353839 );
      context.graphics.textFont( textFont );
      context.graphics.textAlign( PConstants.CENTER, PConstants.CENTER );
      context.graphics.text(
        versionText,
        textPosition.x, textPosition.y );
      
      // Line
      float xEnd = 0.9f * layout.width;
      // xStart mirrors xEnd, so the divider runs from 10 to 90 percent of the width at 17.5
      // percent of the height, between the version text and the prompt.
      float xStart = layout.width - xEnd;
      float yRatio = 0.175f;
      float lineY = layout.origin.y + yRatio * layout.height;
      context.graphics.noFill();
      context.graphics.stroke( 0xffffd000 );
      context.graphics.strokeWeight( 0.005f * layout.height );
      context.graphics.line(
        layout.origin.x + xStart, lineY,
        layout.origin.x + xEnd, lineY );
    }
    
    // Draw the child elements on the given layer
    infoLabel.draw( context, layer );
    
    ratingStars.draw( context, layer );
    
    headerLabel.draw( context, layer );
    supportEmailLabel.draw( context, layer );
    mailLink.draw( context, layer );
    commentField.draw( context, layer );
    captionLabel.draw( context, layer );
    accentLabel.draw( context, layer );
    privacyLink.draw( context, layer );
    
    sendButton.draw( context, layer );
    cancelButton.draw( context, layer );
    
    context.graphics.popMatrix();
    context.graphics.popStyle();
  }
  
  // Callback invoked by the send and cancel button
  @Override
  public final void submit()
  {
    // Both buttons route here, so the hovered one identifies the click; if neither is hovered,
    // nothing happens.
    if (cancelButton.toggle.isActive())
    {
      setActive( false );
    }
    else if (sendButton.toggle.isActive())
    {
      // selectedIndex is passed as the rating. FeedbackSubmitter rejects a rating of zero or less
      // together with an empty comment, and returns false after a failed send, which keeps the
      // dialog open.
      int rating = ratingStars.selectedIndex;
      String feedbackText = commentField.text;
      
      boolean shouldClose = submitter.submit( rating, feedbackText );
      if (shouldClose)
      {
        setActive( false );
      }
    }
  }
  
  @Override
  public final void setActive( boolean status )
  {
    // The links, buttons, comment field and stars are enabled or disabled together with the
    // dialog.
    super.setActive( status );
    mailLink.setEnabled( status );
    sendButton.setEnabled( status );
    cancelButton.setEnabled( status );
    privacyLink.setEnabled( status );
    commentField.setEnabled( status );
    ratingStars.setAllEnabled( status );
  }
}
