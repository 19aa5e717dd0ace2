package latest.whatsapp.status.quotees;

import android.support.v4.app.Fragment;

public class LanguagePagerAdapter extends android.support.v4.app.au {
    public LanguagePagerAdapter(android.support.v4.app.aj manager) {
        super(manager);
    }

    /**
     * Builds a new fragment for each page index from 0 to 8; any other index gets null.
     */
    @Override
    public Fragment a(int i) {
        switch (i) {
            case 0:
                return new EnglishCategoryFragment();
            case 1:
                return new HindiCategoryFragment();
            case 2:
                return new MarathiCategoryFragment();
            case 3:
                return new PunjabiCategoryFragment();
            case 4:
                return new RegionalCategoryFragment();
            case 5:
                return new TamilCategoryFragment();
            case 6:
                return new TeluguCategoryFragment();
            case 7:
                return new KannadaCategoryFragment();
            case 8:
                return new OtherLanguageListFragment();
            default:
                return null;
        }
    }

    /**
     * Must equal the number of cases in a(int). Nine pages cover indexes 0 to 8.
     */
    @Override // android.support.v4.view.bo
    public int b() {
        return 9;
    }
}
