/*
 * Shows one venue as three stacked lines (title, address, and an extra text from the caller) above
 * a divider that can be hidden.
 */
package org.telegram.ui.cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;

public class VenueCell extends LinearLayout {
    private final TextView title;
    private final TextView address;
    private final TextView extra;
    private final DividerCell divider;

    public VenueCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        address = new TextView(context);
        extra = new TextView(context);
        divider = new DividerCell(context);
        addView(title);
        addView(address);
        addView(extra);
        addView(divider);
    }

    public void setVenue(TLRPC.TL_messageMediaVenue venue, String extraText, boolean needDivider) {
        title.setText(venue.title);
        address.setText(venue.address);
        extra.setText(extraText);
        // GONE rather than INVISIBLE takes the divider's 1 dp out of the row height, so the last
        // row ends without a line or gap.
        divider.setVisibility(needDivider ? VISIBLE : GONE);
    }
}
