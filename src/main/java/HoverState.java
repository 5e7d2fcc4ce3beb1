// A model for an enabled state combined with a
// separate toggle state.
final class HoverState
{
  // The enabled status
  boolean enabled = true;
  // The active status
  private boolean active = false;
  
  public HoverState()
  {
  }
  
  // Determines whether the state should be considered active
  public final boolean isActive()
  {
    // Invariant: active implies enabled. Both setters below keep it.
    assert !this.active || this.enabled;
    return this.active;
  }
  
  // Sets the active status
  public final void setActiveIfEnabled( boolean active )
  {
    // Ignored while disabled.
    if (this.enabled)
    {
      this.active = active;
    }
  }
  
  // Updates the enabled status
  public final void setEnabled( boolean enabled )
  {
    this.enabled = enabled;
    if (!this.enabled)
    {
      // Clearing active here keeps the invariant when the state is disabled.
      this.active = false;
    }
  }
}
