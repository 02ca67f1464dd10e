/*
 * Adapts the activity's items list for an AdapterView, drawing each row from the sat_list_row
 * layout. Each item is either a ClipTransmission or a MissedEntry, turned into a title and a
 * detail line; the row whose id equals the activity's selectedId is drawn black on white, others
 * white on a transparent background. The adapter keeps no copy of the data, so count, items and
 * selection are read from the activity on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minotia.SatListActivity;
import com.minotia.radio.R;

import uniffi.minotia_client_sdk.ClipStatusUi;
import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.MissedUi;

/**
 * Renders the list rows: saved clips ({@link ClipTransmission}) and missed
 * audio ({@link MissedEntry}), with the selected row highlighted.
 */
public final class SatListAdapter extends BaseAdapter {
    public final SatListActivity activity;

    public SatListAdapter(SatListActivity satListActivity) {
        this.activity = satListActivity;
    }

    @Override
    public final int getCount() {
        return this.activity.items.size();
    }

    @Override
    public final Object getItem(int i10) {
        return this.activity.items.get(i10);
    }

    @Override
    public final long getItemId(int i10) {
        // Row id is the position itself, so ids are not stable across changes to the list.
        return i10;
    }

    @Override
    public final View getView(int i10, View view, ViewGroup viewGroup) {
        viewGroup.getClass();
        int i11 = 0;
        View view2 = view;
        SatListActivity satListActivity = this.activity;
        // Reuses a recycled row view when one is passed and only inflates a new one otherwise.
        if (view2 == null) {
            view2 = satListActivity.getLayoutInflater().inflate(R.layout.sat_list_row, viewGroup, false);
        }
        ListEntry entry = (ListEntry) satListActivity.items.get(i10);
        View view3 = view2;
        Pair pair;
        boolean z10 = entry instanceof ClipTransmission;
        if (z10) {
            ClipTransmission clipTransmission = (ClipTransmission) entry;
            ClipUi clipUi = clipTransmission.clip;
            long talkgroupId = clipUi.getTalkgroupId_s_VKNKU();
            boolean emergency = clipUi.getEmergency();
            int startIndex = SatListActivity.START_INDEX;
            Object[] objArr = {satListActivity.formatGroupLabel(talkgroupId, emergency)};
            String title = satListActivity.getString(R.string.list_resend, objArr);
            String time = TimeFormat2.formatTime(clipUi.getCapturedAtMs_s_VKNKU());
            ClipStatusUi status = clipUi.getStatus();
            // Any status other than NotSent leaves this null.
            ClipStatusUi.NotSent notSent = status instanceof ClipStatusUi.NotSent ? (ClipStatusUi.NotSent) status : null;
            // An unsent clip shows why it was not sent instead of its duration.
            pair = new Pair(title, satListActivity.getString(R.string.list_detail, new Object[]{time, notSent != null ? StatusText.clipFailureText(satListActivity, notSent.getReason()) : TimeFormat2.formatDuration(clipUi.getDurationMs_s_VKNKU())}));
        } else if (entry instanceof MissedEntry) {
            MissedUi missedUi = ((MissedEntry) entry).missed;
            long talkgroupId = missedUi.getTalkgroupId_s_VKNKU();
            boolean emergency = missedUi.getEmergency();
            int startIndex = SatListActivity.START_INDEX;
            // A missed entry has no resend title: the group label alone is the title, and the
            // detail is start time plus duration.
            pair = new Pair(satListActivity.formatGroupLabel(talkgroupId, emergency), satListActivity.getString(R.string.list_detail, new Object[]{TimeFormat2.formatTime(missedUi.getStartedAtMs_s_VKNKU()), TimeFormat2.formatDuration(missedUi.getDurationMs_s_VKNKU())}));
        } else {
            // Items of neither type hit this assertion; null is returned only if it does not
            // throw.
            Assertions.noWhenBranchMatched();
            return null;
        }
        String str3 = (String) pair.first;
        String str4 = (String) pair.second;
        // Selection is by id, not position, so the highlight follows the item if rows move.
        boolean b = Objects2.areEqual(entry.id, satListActivity.selectedId);
        // -16777216 is opaque black and -1 opaque white as ARGB ints; the selected row inverts to
        // black text on white.
        int textColor = b ? -16777216 : -1;
        // Unselected rows get color 0, fully transparent, so a recycled view loses any earlier
        // highlight.
        view3.setBackgroundColor(b ? -1 : i11);
        TextView titleView = (TextView) view3.findViewById(R.id.sat_row_title);
        titleView.setText(str3);
        titleView.setTextColor(textColor);
        TextView detailView = (TextView) view3.findViewById(R.id.sat_row_detail);
        detailView.setText(str4);
        detailView.setTextColor(textColor);
        return view3;
    }
}
