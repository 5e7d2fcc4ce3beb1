import processing.core.PVector;

// Gives the angle and the tip of a solved tooth contact.
interface AngleProvider extends Drawable
{
  float getAngle();

  PVector getTip();
}
