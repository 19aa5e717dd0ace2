/*
 * Renders each string of its list as a row in the asset font. Rows slide in from below when the
 * list moves down and from above when it moves up; the category fragments use it for their lists.
 */
package latest.whatsapp.status.quotees;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StatusListAdapter extends ArrayAdapter {
    private final Activity activity;
    private final ArrayList items;
    /**
     * Position of the last row built; starting at -1 makes the first row count as moving down.
     */
    private int lastPosition = -1;

    public StatusListAdapter(Activity activity, ArrayList arrayList) {
        super(activity, R.layout.fragment_listdisplay, arrayList);
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated and the font loaded on every call; the passed-in view is not
        // reused.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.list_customlistdesign, null, true);
        TextView textView = (TextView) inflate.findViewById(R.id.textView2custom);
        textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "font.ttf"));
        // Each item must be a CharSequence or this cast throws.
        textView.setText((CharSequence) this.items.get(i));
        // For example, after row 3 is built, row 4 gets up_from_bottom and row 2 gets
        // down_from_top.
        inflate.startAnimation(AnimationUtils.loadAnimation(getContext(), i > this.lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top));
        this.lastPosition = i;
        return inflate;
    }
}
