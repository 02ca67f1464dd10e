package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.minotia.SatListActivity;

/** A tap on a row of SatListActivity resends the clip or plays the missed transmission. */
public final class SatItemClickListener implements AdapterView.OnItemClickListener {
    public final SatListActivity activity;

    public SatItemClickListener(SatListActivity satListActivity) {
        this.activity = satListActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // A position outside items gives null and the tap does nothing.
        ListEntry entry = (ListEntry) ListUtils.getOrNull(this.activity.items, i);
        if (entry != null) {
            this.activity.activateEntry(entry);
        }
    }
}
