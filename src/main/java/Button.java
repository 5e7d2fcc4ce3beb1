import processing.core.PVector;

// A text field that takes the keyboard while it has the focus.
interface Button extends Widget
{
  boolean isFocused();

  void setFocused(boolean focused);

  void keyPressed(char key, int keyCode);

  void keyTyped(char key);

  boolean isPressed();

  void release(PVector mouse);
}
