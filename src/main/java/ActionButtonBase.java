// Invokes an event action when clicked.
class ActionButtonBase extends ButtonLike
{
  private SubmitHandler callback;
  
  ActionButtonBase( DynaSimAxis ui, SubmitHandler callback, BoundsRect bounds, String hint )
  {
    super( ui, bounds, hint, 0xff0000ff );
    this.callback = callback;
  }
  
  // Invoked by the parent class
  @Override
  public final void onClick()
  {
    callback.submit();
  }
}
