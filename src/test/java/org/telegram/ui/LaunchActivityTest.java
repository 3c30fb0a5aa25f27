/*
 * Starts LaunchActivity under Robolectric and checks the drawer list it builds. It compares the
 * class of each row, row texts, icons and padding, and switch states. Each test sets the shared
 * stores and preferences before calling start(), because every start builds a fresh activity and
 * adapter whose rows reflect them. signIn runs before every test: it clears the account lists,
 * turns calls on and signs in user 7. Positions in the asserts are child indexes, which equal
 * adapter positions because the list re-adds rows in order.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Arrays;

import mobogram.telegram.plus.hanist.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.AccountStore;
import org.telegram.messenger.DisplayUtils;
import org.telegram.messenger.MessagesStore;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.SelectableListView;
import org.telegram.ui.cells.AccountCell;
import org.telegram.ui.cells.DividerCell;
import org.telegram.ui.cells.DrawerActionCell;
import org.telegram.ui.cells.DrawerHeaderCell;
import org.telegram.ui.cells.SpacerCell;
import org.telegram.ui.cells.SwitchTextCell;
import org.telegram.ui.theme.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * The closed drawer for a signed-in user with calls on and no extra accounts. It holds a
     * header, a spacer, groups of action rows split by dividers, three switches and a final action
     * row: 27 rows, so the last A is row 26.
     */
    private static final String ROWS = "HSAAAAADAAAADAAAAADAAADWWWA";

    @Before
    public void signIn() {
        // The account lists are static and would otherwise carry accounts from one test into the
        // next.
        AccountStore.accountIds.clear();
        AccountStore.accountNames.clear();
        MessagesStore.getInstance().callsEnabled = true;
        TLRPC.User user = new TLRPC.User();
        user.first_name = "Alice";
        MessagesStore.getInstance().users.put(7, user);
        // commit writes synchronously, so the activity started next already sees user id 7,
        // matching the user put in MessagesStore.
        prefs("userconfig").putInt("userId", 7).commit();
    }

    private static SharedPreferences.Editor prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    private static SelectableListView start() {
        // setup takes the activity through create to resume, so onCreate has built and laid out
        // the list before it is returned.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get().listView;
    }

    /** One letter a row: Header, Spacer, Divider, Action, sWitch, aCcount. */
    private static String kinds(ViewGroup list) {
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // getClass matches exactly, so a DividerCell counts as D, not as the SpacerCell it
            // extends. A class outside the six gives indexOf -1, and charAt then throws.
            kinds.append("HSDAWC".charAt(Arrays.asList(DrawerHeaderCell.class, SpacerCell.class, DividerCell.class,
                    DrawerActionCell.class, SwitchTextCell.class, AccountCell.class).indexOf(list.getChildAt(i).getClass())));
        }
        return kinds.toString();
    }

    private static TextView row(ViewGroup list, int position) {
        return (TextView) list.getChildAt(position);
    }

    private static Switch check(ViewGroup list, int position) {
        // Child 0 of a switch row is its Switch; child 1 is its divider.
        return (Switch) ((ViewGroup) list.getChildAt(position)).getChildAt(0);
    }

    private static int drawableRes(TextView row, int side) {
        // The shadow reports the resource the drawable was loaded from. A side with no drawable
        // gives null and fails here.
        return shadowOf(row.getCompoundDrawables()[side]).getCreatedFromResId();
    }

    @Test
    public void startShowsTheDrawerRowsOnlyWhenSignedIn() {
        SelectableListView list = start();
        assertEquals(ROWS, kinds(list));
        // The header's child 1 is the name view, between the avatar at 0 and the arrow at 2.
        assertEquals("Alice", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Proxy", row(list, 2).getText().toString());
        assertEquals(R.drawable.ic_vpn_key_white_24dp, drawableRes(row(list, 2), 0));
        assertEquals("Report", row(list, 26).getText().toString());

        // Clearing userconfig removes userId, so it reads as the default 0 (signed out), and the
        // next drawer is expected to be empty.
        prefs("userconfig").clear().commit();
        assertEquals(0, start().getChildCount());
    }

    @Test
    public void headerArrowShowsAndHidesEveryAccount() {
        ViewGroup header = (ViewGroup) start().getChildAt(0);
        // Child 2 of the header is the arrow; with no accounts stored, opening adds no rows.
        header.getChildAt(2).performClick();
        assertEquals(ROWS, kinds((ViewGroup) header.getParent()));

        // Two ids with names at matching indexes, stored before the next start so its adapter sees
        // them.
        AccountStore.accountIds.addAll(Arrays.asList(11, 12));
        AccountStore.accountNames.addAll(Arrays.asList("Bob", "Carol"));
        prefs("theme").putBoolean("hideTalTabs", true).commit();
        SelectableListView list = start();
        ((ViewGroup) list.getChildAt(0)).getChildAt(2).performClick();
        // Opening inserts one C row per account after the header and spacer, pushing every later
        // row down by two. So the switches sit at 25 to 27 and Report moves from 26 to 28.
        assertEquals("HSCC" + ROWS.substring(2), kinds(list));
        assertEquals("Bob", row(list, 2).getText().toString());
        assertEquals("Carol", row(list, 3).getText().toString());
        // With hideTalTabs on, the first switch is on and the second off.
        assertTrue(check(list, 25).isChecked());
        assertFalse(check(list, 26).isChecked());
        assertEquals("Report", row(list, 28).getText().toString());

        ((ViewGroup) list.getChildAt(0)).getChildAt(2).performClick();
        // The second arrow click removes the account rows, and Proxy is back at row 2.
        assertEquals(ROWS, kinds(list));
        assertEquals("Proxy", row(list, 2).getText().toString());
    }

    @Test
    public void callsDisabledDropsTheCallsRowAndKeepsTheOtherKinds() {
        // With calls off, one action row is expected to leave the group that holds five in ROWS
        // (rows 13 to 17). The count falls to 26 and the switches move up to 22 to 24.
        MessagesStore.getInstance().callsEnabled = false;
        prefs("theme").putBoolean("hideTalTabs", true).putBoolean("nightMode", true).commit();
        SelectableListView list = start();
        assertEquals("HSAAAAADAAAADAAAADAAADWWWA", kinds(list));
        assertEquals("Themes", row(list, 14).getText().toString());
        // With hideTalTabs and nightMode on, the first and last switches are on and the middle one
        // off.
        assertTrue(check(list, 22).isChecked());
        assertFalse(check(list, 23).isChecked());
        assertTrue(check(list, 24).isChecked());
    }

    @Test
    public void createAndDiscoverOpenTheirRowsFromATap() {
        SelectableListView list = start();
        // Tapping row 3 opens its section: three rows are inserted at 4 to 6, indented by 20 dp.
        // The next section row, now at 7, keeps no indent and its downward arrow.
        list.getChildAt(3).performClick();
        assertEquals("New group", row(list, 4).getText().toString());
        assertEquals("New channel", row(list, 6).getText().toString());
        assertEquals(DisplayUtils.dp(20), row(list, 5).getPaddingLeft());
        assertEquals(0, row(list, 7).getPaddingLeft());
        // The open section row shows the upward arrow on its right side.
        assertEquals(R.drawable.ic_arrow_upward_black_24dp, drawableRes(row(list, 3), 2));
        assertEquals(R.drawable.ic_arrow_downward_black_24dp, drawableRes(row(list, 7), 2));

        // Tapping the section at 7 closes the first and opens this one. Discover returns to 4, its
        // three rows fill 5 to 7 with the same indent, and row 3's arrow turns back downward.
        list.getChildAt(7).performClick();
        assertEquals("Discover", row(list, 4).getText().toString());
        assertEquals("Find channels", row(list, 5).getText().toString());
        assertEquals("Discover Themes", row(list, 7).getText().toString());
        assertEquals(DisplayUtils.dp(20), row(list, 7).getPaddingLeft());
        assertEquals(R.drawable.ic_arrow_downward_black_24dp, drawableRes(row(list, 3), 2));

        String open = kinds(list);
        // Row 26 is now a switch row, pushed down by the open rows. performClick returns false
        // because isEnabled rejected it and no listener was bound, so neither the switch nor the
        // rows change.
        assertFalse(list.getChildAt(26).performClick());
        assertFalse(check(list, 26).isChecked());
        assertEquals(open, kinds(list));

        ((LaunchActivity) list.getContext()).drawerAdapter.c();
        // After a full notify through c(), the list is expected to be closed again, with Online
        // users at row 5.
        assertEquals(ROWS, kinds(list));
        assertEquals("Online users", row(list, 5).getText().toString());
    }

    @Test
    public void themeSettingsShowOnHeaderRowsAndSwitches() {
        // Stores a custom header colour, a text size of 19 and two switches on, all read on the
        // next start.
        prefs("theme").putBoolean("customThemeEnabled", true).putInt("drawerHeaderColor", 0xff112233)
                .putInt("drawerItemTextSize", 19).putBoolean("hideTalTabs", true).putBoolean("nightMode", true).commit();
        SelectableListView list = start();
        ViewGroup header = (ViewGroup) list.getChildAt(0);
        // With the custom theme on, the header background is the stored colour.
        assertEquals(0xff112233, ((ColorDrawable) header.getBackground()).getColor());
        // The avatar keeps the 64 dp default that DrawerHeaderCell sets.
        assertEquals(DisplayUtils.dp(64), header.getChildAt(0).getLayoutParams().width);
        // getTextSize is in pixels, so comparing with 19 holds only at a display scale of 1.
        assertEquals(19f, row(list, 2).getTextSize(), 0.01f);
        // The switches sit at 23 to 25, as in ROWS.
        assertTrue(check(list, 23).isChecked());
        assertFalse(check(list, 24).isChecked());
        assertTrue(check(list, 25).isChecked());

        // With the custom theme off, the stored colour is ignored and the header takes the default
        // theme's avatar_backgroundActionBarBlue colour.
        prefs("theme").putBoolean("customThemeEnabled", false).commit();
        header = (ViewGroup) start().getChildAt(0);
        assertEquals(ThemeSettings.getColor("avatar_backgroundActionBarBlue"), ((ColorDrawable) header.getBackground()).getColor());
    }
}
