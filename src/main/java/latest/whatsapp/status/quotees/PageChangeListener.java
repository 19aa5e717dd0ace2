package latest.whatsapp.status.quotees;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	PageChangeListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	/**
	 * Selects the action bar item at the page's position, so pages and navigation items must share
	 * the same order.
	 */
	@Override
	public void onPageSelected(int position) {

		// When swiping between pages
		activity.actionBar.setSelectedNavigationItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
