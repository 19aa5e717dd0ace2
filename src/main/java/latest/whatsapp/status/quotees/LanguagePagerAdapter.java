/*
 * Supplies the nine language pages of a ViewPager, mapping each page index to a new fragment for
 * that language, from English at 0 to Bengali at 8.
 */
package latest.whatsapp.status.quotees;

import android.support.v4.app.Fragment;

public class LanguagePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    public LanguagePagerAdapter(android.support.v4.app.FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks for an index only when it holds no fragment for it, so each case builds a
        // fresh instance.
        switch (i) {
            case 0:
                return new EnglishCategoryFragment();
            case 1:
                return new HindiFragment();
            case 2:
                return new MarathiFragment();
            case 3:
                return new PunjabiFragment();
            case 4:
                return new GujaratiFragment();
            case 5:
                return new TamilCategoryFragment();
            case 6:
                return new TeluguCategoryFragment();
            case 7:
                return new KannadFragment();
            case 8:
                return new BengaliFragment();
            // Indexes outside 0 to 8 return null; getCount keeps the pager from asking for them.
            default:
                return null;
        }
    }

    /**
     * Must equal the number of cases in getItem(int). Nine pages cover indexes 0 to 8.
     */
    @Override
    public int getCount() {
        return 9;
    }
}
