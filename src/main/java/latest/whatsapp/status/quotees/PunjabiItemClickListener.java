package latest.whatsapp.status.quotees;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PunjabiItemClickListener implements AdapterView.OnItemClickListener {
    final StatusShowlistPunjabi activity;

    PunjabiItemClickListener(StatusShowlistPunjabi activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, StatusShow.class);
        // Position i indexes statusTexts directly, so the list must be shown in statusTexts order;
        // each entry must be a String.
        intent.putExtra("item exact", (String) this.activity.statusTexts.get(i));
        intent.putExtra("MSG POSITION", i);
        intent.putExtra("WHOLELIST", this.activity.statusTexts);
        intent.putExtra("favouriteni matakute", this.activity.catId);
        // 3 equals Punjabi's page index in LanguagePagerAdapter.
        intent.putExtra("whichopen", 3);
        this.activity.startActivity(intent);
    }
}
