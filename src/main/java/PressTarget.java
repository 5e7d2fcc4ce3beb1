// A widget that acts when the mouse is released over it after a press.
interface PressTarget extends Widget
{
  void setPressed(boolean pressed);

  void release();
}
