/*
 * Adapts the owning activity's item list to a ListView. The count and items are read live from
 * owner.items on each call, and each row is bound from a HybridRow.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotia.radio.R;

public final class HybridListAdapter extends BaseAdapter {

    public final HybridListActivity owner;

    public HybridListAdapter(HybridListActivity owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // No copy is kept, so changes to owner.items show up after the list is told its data
        // changed.
        return owner.items.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    // The selected row is drawn inverted: white background with black text.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused when offered, which avoids inflating a new layout for
        // every row.
        View view = convertView != null
                ? convertView
                : owner.getLayoutInflater().inflate(R.layout.hybrid_list_row, parent, false);
        // Every item must be a HybridRow, otherwise the cast throws.
        HybridRow row = (HybridRow) owner.items.get(position);
        boolean highlighted = Objects2.areEqual(row.id, owner.selectedKey);
        int textColor = highlighted ? Color.BLACK : Color.WHITE;
        view.setBackgroundColor(highlighted ? Color.WHITE : Color.TRANSPARENT);
        bindText(view.findViewById(R.id.hybrid_row_mark), row.mark, textColor);
        ImageView tile = view.findViewById(R.id.hybrid_row_tile);
        tile.setVisibility(row.tile ? View.VISIBLE : View.GONE);
        // The picture is only loaded for visible tiles, sized to the tile's layout width.
        if (row.tile) ChannelPictures.load(tile, row.picture, tile.getLayoutParams().width);
        bindText(view.findViewById(R.id.hybrid_row_primary), row.primary, textColor);
        bindText(view.findViewById(R.id.hybrid_row_badge), row.badge, textColor);
        bindText(view.findViewById(R.id.hybrid_row_secondary), row.secondary, textColor);
        return view;
    }

    /**
     * Null or empty text hides the view with GONE, so an empty field takes up no space in the row.
     */
    public static void bindText(TextView view, String text, int color) {
        view.setText(text != null ? text : "");
        view.setTextColor(color);
        boolean empty = text == null || text.length() == 0;
        view.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
