package org.telegram.ui.drawer;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.SelectableListView;

import java.util.ArrayList;

/**
 * Holds the venues that a caller fills, each with the extra text at the same index.
 */
public abstract class BaseVenueAdapter extends SelectableListView.SelectionAdapter {
    public ArrayList<TLRPC.TL_messageMediaVenue> venues = new ArrayList<>();
    public ArrayList<String> venueExtras = new ArrayList<>();
}
