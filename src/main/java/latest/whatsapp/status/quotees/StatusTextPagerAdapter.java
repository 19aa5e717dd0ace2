/*
 * Builds one full-screen page per status string for a ViewPager. instantiateItem inflates the
 * page, sets its text in the asset font, adds it to the pager and returns the view itself as the
 * page's key. isViewFromObject then matches views against that key and destroyItem removes it.
 * getCount ties the number of pages to the list's size.
 */
package latest.whatsapp.status.quotees;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class StatusTextPagerAdapter extends android.support.v4.view.PagerAdapter {
    /**
     * Assigned on each instantiateItem call and null before the first.
     */
    LayoutInflater inflater;
    Context context;
    private final ArrayList statuses;

    public StatusTextPagerAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.statuses = arrayList;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated unattached so it can be added to the pager explicitly; the container must be a
        // ViewPager for that cast.
        View inflate = this.inflater.inflate(R.layout.adpater_status_show, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.engstatus);
        textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font.ttf"));
        // Each entry must be a CharSequence or this cast throws.
        textView.setText((CharSequence) this.statuses.get(i));
        ((ViewPager) viewGroup).addView(inflate);
        return inflate;
    }

    /**
     * The page root must be a RelativeLayout, or this cast and the one in isViewFromObject throw.
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((RelativeLayout) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // An identity check works only because instantiateItem returns the inflated view as its
        // object.
        return view == ((RelativeLayout) obj);
    }

    @Override
    public int getCount() {
        // Pages 0 to size - 1 map straight onto list indexes, and an empty list gives no pages.
        return this.statuses.size();
    }
}
