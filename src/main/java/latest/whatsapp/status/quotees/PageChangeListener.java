package latest.whatsapp.status.quotees;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	PageChangeListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	/**
	 * Selects the action bar item with index i1, so pages and navigation items must share the same
	 * order.
	 */
	@Override
	public void onPageSelected(int i1) {

		// When swiping between pages
		activity.actionBar.setSelectedNavigationItem(i1);
	}

	@Override
	public void onPageScrolled(int i1, float f1, int j1) {
	}

	@Override
	public void onPageScrollStateChanged(int i1) {
	}
}
