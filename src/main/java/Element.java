// A toolbar entry: drawn by LayerList, triggered by its keyboard shortcut (DynaSimAxis.keyPressed) or by a click on its ClickTarget.
interface Element extends Drawable
{
  // The key (a key code) that triggers this element
  char shortcutKey();

  // Runs the element's action if checkChanged(false) allows it
  void trigger();

  // Whether the action is allowed; unless quiet, a refusal is reported to the user
  boolean checkChanged(boolean quiet);

  // The clickable part (also a Widget)
  ClickTarget getClickTarget();

  ClickTarget getOwner();
}
