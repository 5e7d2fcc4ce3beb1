final class TitleLabel extends ColoredBar
{

	protected TitleLabel(DynaSimAxis ax0, LicenseManager lic0, DataSeries series0, String title0, String subtitle0) {
		super(ax0, lic0, series0, title0, subtitle0, 0xffffffff, 0xff353839);
	}

}
