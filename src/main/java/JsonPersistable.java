import processing.data.JSONObject;

// A part of the scene that is written to and read from a project file.
interface JsonPersistable
{
  void save(JSONObject json);

  void load(JSONObject json);
}
