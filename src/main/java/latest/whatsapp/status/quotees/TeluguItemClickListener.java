package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeluguItemClickListener implements AdapterView.OnItemClickListener {
    final StatusShowlistTelugu activity;

    TeluguItemClickListener(StatusShowlistTelugu activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, StatusShow.class);
        // Position i indexes statusTexts directly, so the list must be shown in statusTexts order;
        // each entry must be a String or the cast throws.
        intent.putExtra("item exact", (String) this.activity.statusTexts.get(i));
        intent.putExtra("MSG POSITION", i);
        intent.putExtra("WHOLELIST", this.activity.statusTexts);
        intent.putExtra("favouritemachw", 0);
        intent.putExtra("favouriteni matakute", this.activity.catId);
        // 6 equals Telugu's page index in LanguagePagerAdapter.
        intent.putExtra("whichopen", 6);
        this.activity.startActivity(intent);
    }
}
