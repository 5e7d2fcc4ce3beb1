/**
 * ColoredBar with two fixed colour arguments; title and hint pass through.
 */
final class TitleLabel extends ColoredBar
{

	protected TitleLabel(DynaSimAxis axis, LicenseManager license, DataSeries data, String title, String hint) {
		super(axis, license, data, title, hint, 0xffffffff, 0xff353839);
	}

}
