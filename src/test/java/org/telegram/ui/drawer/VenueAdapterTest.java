/*
 * Checks that a VenueAdapter placed in a SelectableListView makes one row per venue. Each row
 * shows the title, the address and the extra text at the same index. Every row but the last shows
 * its divider. The test also expects every row to take taps, and getVenue to return null for
 * indexes outside 0 to count minus one.
 */
package org.telegram.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.SelectableListView;

@RunWith(RobolectricTestRunner.class)
public class VenueAdapterTest {

    private static TLRPC.TL_messageMediaVenue venue(String title, String address) {
        TLRPC.TL_messageMediaVenue venue = new TLRPC.TL_messageMediaVenue();
        venue.title = title;
        venue.address = address;
        return venue;
    }

    private static String text(ViewGroup row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    @Test
    public void listsEachVenueWithItsExtraAndADividerOnAllButTheLast() {
        VenueAdapter adapter = new VenueAdapter(RuntimeEnvironment.getApplication());
        TLRPC.TL_messageMediaVenue park = venue("Park", "1 Green St");
        TLRPC.TL_messageMediaVenue cafe = venue("Cafe", "2 Bean Rd");
        // Both lists are filled in step and before setAdapter, since the list lays rows out only
        // inside setAdapter or on a notify.
        adapter.venues.addAll(Arrays.asList(park, cafe));
        adapter.venueExtras.addAll(Arrays.asList("100 m", "250 m"));
        SelectableListView list = new SelectableListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);

        assertEquals(2, list.getChildCount());
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        ViewGroup second = (ViewGroup) list.getChildAt(1);
        assertEquals(Arrays.asList("Park", "1 Green St", "100 m", "Cafe", "2 Bean Rd", "250 m"),
                Arrays.asList(text(first, 0), text(first, 1), text(first, 2), text(second, 0), text(second, 1), text(second, 2)));
        // Child 3 of a VenueCell is its divider; the last row hides it with GONE.
        assertEquals(View.VISIBLE, first.getChildAt(3).getVisibility());
        assertEquals(View.GONE, second.getChildAt(3).getVisibility());
        // A click listener on both rows means the adapter's isEnabled accepted each of them.
        assertTrue(first.hasOnClickListeners() && second.hasOnClickListeners());
        assertEquals(cafe, adapter.getVenue(1));
        // Index 2 is one past the end and -1 is before the start; both are expected to give null
        // rather than throw.
        assertNull(adapter.getVenue(2));
        assertNull(adapter.getVenue(-1));
    }
}
