// How the angle of point A is set: freely or snapped to a reference.
enum AngleType
{
  FREE, FRONT_TEETH_CONTACT, MID_REGISTRATE;

  static AngleType fromString(String name)
  {
    return valueOf(name);
  }
}
