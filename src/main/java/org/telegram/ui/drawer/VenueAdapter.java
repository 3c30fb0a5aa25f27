/*
 * Shows one VenueCell per entry of the venues list inherited from BaseVenueAdapter, pairing each
 * venue with the venueExtras entry at the same index.
 */
package org.telegram.ui.drawer;

import android.content.Context;
import android.view.ViewGroup;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.SelectableListView;
import org.telegram.ui.cells.VenueCell;

public class VenueAdapter extends BaseVenueAdapter {
	private Context context;

	public VenueAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int a() {
		return venues.size();
	}

	@Override
	public org.telegram.messenger.g.d.k.w a(ViewGroup parent, int viewType) {
		return new SelectableListView.Holder(new VenueCell(context));
	}

	@Override
	public void a(org.telegram.messenger.g.d.k.w holder, int position) {
		VenueCell cell = (VenueCell) holder.a;
		// The last flag is false only for the final row. venueExtras needs at least as many
		// entries as venues.
		cell.setVenue(venues.get(position), venueExtras.get(position), position != venues.size() - 1);
	}

	@Override
	public boolean isEnabled(org.telegram.messenger.g.d.k.w holder) {
		return true;
	}

	/**
	 * Returns null for any index outside the list instead of throwing.
	 */
	public TLRPC.TL_messageMediaVenue getVenue(int i) {
		if (i < 0 || i >= venues.size()) {
			return null;
		}
		return venues.get(i);
	}
}
