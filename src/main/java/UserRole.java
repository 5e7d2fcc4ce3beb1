// The licence editions (user roles), from the vendor's own edition WDS down to TEST.
// Each has a short code (as in the string tables' codeWds...codeTl) and a product code (productCodeNone...productCode1T).
enum UserRole
{
  /**
   * The order matters: the ordinal indexes every string array below and fromOrdinal, so a new role
   * needs an entry in each array at the same place.
   */
  WDS("WD", "---"), LEHRANSTALT("LH", "AXS 1U"), REFERENT("LL", "AXS 1L"), ANWENDER("EU", "AXS 1E"),
  STUDENT("ST", "AXS 1S"), KURSTEILNEHMER("PL", "AXS 1C"), TEST("TL", "AXS 1T");

  static final int count = values().length;

  private final String code;
  private final String productCode;

  UserRole(String code, String productCode)
  {
    this.code = code;
    this.productCode = productCode;
  }

  static UserRole fromOrdinal(int ordinal)
  {
    // An ordinal outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
    return values()[ordinal];
  }

  // The edition of a licence: the role's name, short code or product code (any case); anything else is TEST.
  static UserRole parse(String edition)
  {
    // A null edition throws NullPointerException. Blank or unknown text gives TEST; " axs 1l "
    // gives REFERENT, and "---" gives WDS.
    String e = edition.trim();
    for (UserRole role : values())
    {
      if (role.name().equalsIgnoreCase(e) || role.code.equalsIgnoreCase(e) || role.productCode.equalsIgnoreCase(e)) return role;
    }
    return TEST;
  }

  // The role's name, e.g. "educational institution"
  String label(AppContext context)
  {
    StringTable s = context.strings();
    // WDS and LEHRANSTALT share the institution label.
    return new String[] { s.roleInstitution(), s.roleInstitution(), s.roleInstructor(), s.userRole(), s.studentRole(), s.courseParticipantRole(), s.testLabel() }[ordinal()];
  }

  // The product name of the edition, e.g. "AXS 1U"
  String levelName(AppContext context)
  {
    StringTable s = context.strings();
    return new String[] { s.productCodeNone(), s.productCode1U(), s.productCode1L(), s.productCode1E(), s.productCode1S(), s.productCode1C(), s.productCode1T() }[ordinal()];
  }

  // A notice shown after the edition in the window title (may be empty)
  String levelNotice(AppContext context)
  {
    StringTable s = context.strings();
    return new String[] { s.emptyHint1(), s.emptyHint2(), s.emptyHint3(), s.emptyHint4(), s.emptyHint5(), s.emptyHint6(), s.emptyHint7() }[ordinal()];
  }

  // The short code of the edition, e.g. "LH" (the text of its toolbar button)
  String shortCode(AppContext context)
  {
    StringTable s = context.strings();
    return new String[] { s.codeWds(), s.codeLehranstalt(), s.codeLl(), s.codeEu(), s.codeSt(), s.codePl(), s.codeTl() }[ordinal()];
  }
}
