// A button whose click is remembered until its owner consumes it.
interface ClickTarget
{
  boolean consumeSelection();

  boolean isSelected();

  void select();

  void setSelected(boolean selected);
}
