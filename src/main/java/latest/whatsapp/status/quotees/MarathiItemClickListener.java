package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MarathiItemClickListener implements AdapterView.OnItemClickListener {
    final StatusShowlistMarathi activity;

    MarathiItemClickListener(StatusShowlistMarathi activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, StatusShow.class);
        // Position i indexes statuses directly, so the list must be shown in statuses order;
        // each entry must be a String or the cast throws.
        intent.putExtra("item exact", (String) this.activity.statuses.get(i));
        intent.putExtra("MSG POSITION", i);
        intent.putExtra("WHOLELIST", this.activity.statuses);
        intent.putExtra("favouritemachw", 0);
        intent.putExtra("favouriteni matakute", this.activity.firstId);
        // 2 equals Marathi's page index in LanguagePagerAdapter.
        intent.putExtra("whichopen", 2);
        this.activity.startActivity(intent);
    }
}
