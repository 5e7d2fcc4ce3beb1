// A scene element with a value field.
interface Hoverable2
{
  ValueField getTarget();
}
