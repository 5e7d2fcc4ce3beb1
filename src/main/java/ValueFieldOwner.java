// A scene element with a value field.
interface ValueFieldOwner
{
  /**
   * The value field that belongs to this element.
   */
  ValueField getTarget();
}
