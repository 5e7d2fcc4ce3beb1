// The languages of the string tables.
enum Language
{
  English, German
}
