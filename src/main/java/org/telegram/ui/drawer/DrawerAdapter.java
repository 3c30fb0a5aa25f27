/*
 * Builds and binds the rows of a side drawer list from one flat list of DrawerItem entries, where
 * null entries fill the header, spacer and divider slots. a(int) decides each row's type by
 * position arithmetic, not by reading the list. buildItems fills the list when the session is
 * activated. setAccountsExpanded, toggleGroups and toggleChannels then insert or remove rows in
 * place and adjust the offsets and anchors. The bind method reads those same fields to choose
 * arrows, indentation and switch states. Any change to the list must keep groupsOffset and
 * channelsOffset in step with it, or dividers and switches land on the wrong rows.
 */
package org.telegram.ui.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

import mobogram.telegram.plus.hanist.R;

import org.telegram.messenger.AccountStore;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DisplayUtils;
import org.telegram.messenger.LocaleStrings;
import org.telegram.messenger.Logger;
import org.telegram.messenger.MessagesStore;
import org.telegram.messenger.UserSession;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.SelectableListView;
import org.telegram.ui.cells.AccountCell;
import org.telegram.ui.cells.DividerCell;
import org.telegram.ui.cells.DrawerActionCell;
import org.telegram.ui.cells.DrawerHeaderCell;
import org.telegram.ui.cells.SpacerCell;
import org.telegram.ui.cells.SwitchTextCell;
import org.telegram.ui.cells.VersionTextCell;
import org.telegram.ui.theme.ThemeSettings;

public class DrawerAdapter extends SelectableListView.SelectionAdapter {

    /**
     * Set only when the header row is bound and null until then, which is why setAccountsExpanded
     * checks it before calling it.
     */
    DrawerHeaderCell headerView;

    /**
     * Null entries sit at positions 0 and 1 and at every divider slot; all other entries are
     * DrawerItems.
     */
    private ArrayList<DrawerItem> items = new ArrayList<>(13);

    private Context context;

    boolean accountsExpanded;
    /**
     * Added to channelsOffset to form the shift used in a(int) and the switch binding: -3 while
     * groups are closed, raised by 3 while they are open.
     */
    int groupsOffset;
    boolean groupsCollapsed;
    int channelsOffset;
    boolean channelsCollapsed;
    /**
     * Position of the Create row at the moment groups were opened; the three rows after it count
     * as the group section when padding is chosen.
     */
    int groupsAnchor;
    int channelsAnchor;

    /**
     * Ids of the sub-rows of the group and channel sections, which get a left inset when shown
     * inside an open section.
     */
    ArrayList<Integer> indentedIds = new ArrayList<Integer>() {{
        add(2);
        add(3);
        add(4);
        add(35);
        add(36);
        add(40);
    }};

    private SharedPreferences prefs;

    /**
     * ThemeSettings is loaded before buildItems because the three switch items copy their checked
     * state from it.
     */
    public DrawerAdapter(Context context) {
        this.context = context;
        prefs = ApplicationLoader.applicationContext.getSharedPreferences("theme", Context.MODE_PRIVATE);
        ThemeSettings.load(context);
        buildItems();
    }

    private void applyPrefs(View v) {
        if (ThemeSettings.customThemeEnabled) {
            SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("theme", Context.MODE_PRIVATE);
            prefs.getInt("drawerListColor", -1);
            prefs.getInt("drawerRowGradient", 0);
        }
    }

    /**
     * One row's id, label and icon; checked matters only for switch rows, and the three-argument
     * constructor leaves it false.
     */
    private class DrawerItem {
        public int iconRes = -1;
        public int itemId;
        public String title;
        public boolean checked;

        public DrawerItem(int id, String title, int resId) {
            this.iconRes = resId;
            this.itemId = id;
            this.title = title;
        }

        public void bindSwitch(SwitchTextCell view) {
            view.setTextAndCheck(title, checked, false);
        }

        public void bindItem(DrawerActionCell view) {
            view.setTextAndIcon(title, iconRes);
        }

        /**
         * Callers pass a section's collapsed flag, so a closed section shows the downward arrow
         * and an open one the upward arrow.
         */
        public void bindItemArrow(DrawerActionCell view, boolean down) {
            view.setTextIconAndArrow(title, iconRes, down ? R.drawable.ic_arrow_downward_black_24dp : R.drawable.ic_arrow_upward_black_24dp);
        }

        public DrawerItem(int id, String title, int resId, boolean checked) {
            this.iconRes = resId;
            this.itemId = id;
            this.title = title;
            this.checked = checked;
        }
    }

    /**
     * Rebuilds from scratch. With no activated session the list stays empty and a() reports 0
     * rows. Otherwise account rows follow accountsExpanded, while both sections come back closed
     * with their offsets reset.
     */
    private void buildItems() {
        items.clear();

        if (!UserSession.isActivated()) {
            return;
        }

        // Header at 0 and spacer at 1; a(int) types these two by position alone.
        items.add(null);
        items.add(null);


        // Account rows go straight after the spacer, from position 2, each titled with its numeric
        // id.
        if (accountsExpanded) {
            for (int acc : AccountStore.accountIds) {
                items.add(
                        new DrawerItem(
                                acc,
                                "" + acc,
                                R.drawable.ic_account_box_black_24dp
                        )
                );
            }
        }

        items.add(new DrawerItem(32, LocaleStrings.getString("Proxy", R.string.Proxy), R.drawable.ic_vpn_key_white_24dp));

        items.add(new DrawerItem(39, LocaleStrings.getString("Create", R.string.Create), R.drawable.ic_chat_bubble_white_24dp));
        // With groupsOffset -3 and channelsOffset -2 the shift is -5, turning the base numbers in
        // a(int) into real positions; for example, 12 + (-5) = 7 is the first divider.
        groupsCollapsed = true;
        groupsOffset = -3;
        if (!groupsCollapsed) {
            items.add(new DrawerItem(2, LocaleStrings.getString("NewGroup", R.string.NewGroup), R.drawable.menu_newgroup));
            items.add(new DrawerItem(3, LocaleStrings.getString("NewSecretChat", R.string.NewSecretChat), R.drawable.menu_secret));
            items.add(new DrawerItem(4, LocaleStrings.getString("NewChannel", R.string.NewChannel), R.drawable.menu_broadcast));
        }

        channelsCollapsed = true;
        items.add(new DrawerItem(37, LocaleStrings.getString("Discover", R.string.Discover), R.drawable.search_web));
        channelsOffset = -2;
        if (!channelsCollapsed) {
            items.add(new DrawerItem(35, LocaleStrings.getString("FindChannels", R.string.FindChannels), R.drawable.tab_channel));
            items.add(new DrawerItem(36, LocaleStrings.getString("FindStickers", R.string.FindStickers), R.drawable.ic_msg_panel_stickers));
            items.add(new DrawerItem(40, "Discover Themes", R.drawable.menu_themes));
        }

        items.add(new DrawerItem(23, LocaleStrings.getString("OnlineUsers", R.string.OnlineUsers), R.drawable.ic_onlines));
        items.add(new DrawerItem(29, LocaleStrings.getString("ActiveGroups", R.string.ActiveGroups), R.drawable.ic_group_work_black_24dp));
        // Each null here becomes a divider row found by position in a(int), so adding or removing
        // an item above it means changing the constants there.
        items.add(null);
        items.add(new DrawerItem(25, LocaleStrings.getString("GhostMode", R.string.Ghost), R.drawable.ic_incognito_white_24dp));
        items.add(new DrawerItem(22, LocaleStrings.getString("Unread", R.string.Unread), R.drawable.chats_unread));
        items.add(new DrawerItem(27, LocaleStrings.getString("MobileDataSave", R.string.MobileDataSave), R.drawable.ic_data_usage_black_24dp));
        items.add(new DrawerItem(28, LocaleStrings.getString("CallsData", R.string.CallsData), R.drawable.ic_call_received_black_24dp));
        items.add(null);
        items.add(new DrawerItem(6, LocaleStrings.getString("Contacts", R.string.Contacts), R.drawable.menu_contacts));
        // The Calls row exists only when calls are enabled, which is why a(int) and the switch
        // binding add one to later positions in that case.
        if (MessagesStore.getInstance().callsEnabled) {
            items.add(new DrawerItem(10, LocaleStrings.getString("Calls", R.string.Calls), R.drawable.menu_calls));
        }
        items.add(new DrawerItem(33, LocaleStrings.getString("Themes", R.string.Themes), R.drawable.menu_themes));
        items.add(new DrawerItem(24, LocaleStrings.getString("LastSeeen", R.string.LastSeeen), R.drawable.chats_leave));
        items.add(new DrawerItem(26, LocaleStrings.getString("ActiveSessionx", R.string.ActiveSessionx), R.drawable.ic_event_note_black_24dp));
        items.add(null);
        items.add(new DrawerItem(50, LocaleStrings.getString("Passcode", R.string.Passcode), R.drawable.passcode_delete));
        items.add(new DrawerItem(9, LocaleStrings.getString("Settings", R.string.Settings), R.drawable.menu_settings));
        items.add(new DrawerItem(11, LocaleStrings.getString("PlusSettings", R.string.PlusSettings), R.drawable.menu_plus));
        items.add(null);
        items.add(new DrawerItem(19, LocaleStrings.getString("hideTalTabs", R.string.hideTalTabs), R.drawable.tab_all, ThemeSettings.hideTalTabs));
        items.add(new DrawerItem(18, LocaleStrings.getString("floatOnline", R.string.floatOnline), R.drawable.tab_all, ThemeSettings.floatOnline));
        items.add(new DrawerItem(34, LocaleStrings.getString("nightMode", R.string.nightMode), R.drawable.tab_all, ThemeSettings.nightMode));
        items.add(new DrawerItem(70, LocaleStrings.getString("Report", R.string.Report), R.drawable.menu_admin));
    }

    /**
     * Does nothing when the state already matches. Otherwise it inserts or removes one row per
     * account from position 2 without a rebuild, then calls c or d with start 2 and the account
     * count. With 2 accounts, expanding moves Proxy from 2 to 4.
     */
    public void setAccountsExpanded(boolean expanded, boolean callback) {
        if (accountsExpanded != expanded) {
            accountsExpanded = expanded;
            if (headerView != null)
                headerView.setAccountsShowed(accountsExpanded);
            int start = 2;
            if (accountsExpanded) {
                for (int acc : AccountStore.accountIds) {
                    items.add(
                            start,
                            new DrawerItem(
                                    acc,
                                    "" + acc,
                                    R.drawable.ic_account_box_black_24dp
                            )
                    );
                    start++;
                }
                c(2, AccountStore.accountIds.size());
            } else {
                // Each pass removes whatever row is now at index 2, so the account count must
                // equal the number of rows inserted earlier.
                for (int acc : AccountStore.accountIds) {
                    items.remove(start);
                }
                d(2, AccountStore.accountIds.size());
            }
        }
    }

    /**
     * The list is rebuilt before delegating, so sections opened through toggleGroups or
     * toggleChannels come back closed.
     */
    @Override
    public void c() {
        buildItems();
        super.c();
    }

    @Override
    public int a() {
        return items.size();
    }

    // Divider and switch positions shift with the expanded sections, tracked by the offsets.
    @Override
    public int a(int position) {
        // Codes used: 0 header, 1 spacer, 6 account, 2 divider, 5 switch, and 3 for every other
        // row.
        int g_offset = groupsOffset;
        if (position == 0)
            return 0;
        if (position == 1)
            return 1;
        // The account rows start at position 2, and rows after them are shifted by their number.
        if (accountsExpanded) {
            position -= 2;
            if (position < AccountStore.accountIds.size()) {
                return 6;
            }
            position += 2;
            // With 2 accounts shown and both sections closed, the shift becomes -3, so the first
            // divider moves from 7 to 9.
            g_offset += AccountStore.accountIds.size();
        }
        // With calls enabled and nothing expanded, these give dividers at 7, 12 and 18; without
        // calls the third one is 17.
        if (position == (g_offset + channelsOffset) + 12 || position == (g_offset + channelsOffset) + 17 || position == (g_offset + channelsOffset) + (MessagesStore.getInstance().callsEnabled ? 23 : 22)) {
            return 2;
        }
        // The divider before the switches: 22 with calls and 21 without, when nothing is expanded.
        if (MessagesStore.getInstance().callsEnabled) {
            if (position == (g_offset + channelsOffset) + 27) {
                return 2;
            }
        } else if (position == (g_offset + channelsOffset) + 26) {
            return 2;
        }
        // Three consecutive switch rows: 23, 24 and 25 with calls enabled and nothing expanded,
        // one less each without calls. The Report row after them falls through to 3.
        if ((MessagesStore.getInstance().callsEnabled ? (position == (g_offset + channelsOffset) + 28 || (position == (g_offset + channelsOffset) + 29) || (position == (g_offset + channelsOffset) + 30)) :
                (position == (g_offset + channelsOffset) + 27 || (position == (g_offset + channelsOffset) + 28) || (position == (g_offset + channelsOffset) + 29)))) {
            return 5;
        }
        return 3;
    }

    @Override
    public org.telegram.messenger.g.d.k.w a(ViewGroup viewGroup, int type) {
        View view = null;
        switch (type) {
            case 0:
                view = new DrawerHeaderCell(context);
                break;
            // Any code not listed, including the spacer code 1, gets an 8dp spacer.
            default:
                view = new SpacerCell(context, DisplayUtils.dp(8f));
                break;
            case 2:
                view = new DividerCell(context);
                break;
            case 3:
                view = new DrawerActionCell(context);
                break;
            case 4:
                view = new VersionTextCell(context);
                break;
            case 5:
                view = new SwitchTextCell(context);
                break;
            case 6:
                view = new AccountCell(context);
                break;
        }
        view.setLayoutParams(new org.telegram.messenger.g.d.k.i(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectableListView.Holder(view);
    }

    @Override
    public void a(org.telegram.messenger.g.d.k.w holder, int pos) {
        switch (holder.i()) {
            case 0: {
                // Kept so that setAccountsExpanded can later call setAccountsShowed on the bound
                // header.
                headerView = (DrawerHeaderCell) holder.a;
                headerView.setUser(MessagesStore.getInstance().getUser(UserSession.getUserId()));
                holder.a.setBackgroundColor(ThemeSettings.customThemeEnabled ? ThemeSettings.drawerHeaderColor : ThemeSettings.getColor("avatar_backgroundActionBarBlue"));
                if (ThemeSettings.customThemeEnabled) {
                    // Avatar size and radius fall back to 64 and 32 when they are not stored.
                    headerView.setAvatarSizeAndRadius(prefs.getInt("drawerAvatarSize", 64), prefs.getInt("drawerAvatarRadius", 32));
                }
                headerView.setOnArrowClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header's own isAccountsShowed value is taken as the wanted state;
                        // setAccountsExpanded ignores it if it equals the current one.
                        DrawerHeaderCell h = (DrawerHeaderCell) v;
                        setAccountsExpanded(h.isAccountsShowed(), true);
                    }
                });
                applyPrefs(holder.a);
            }
            break;
            case 1: {
                applyPrefs(holder.a);
            }
            break;
            case 2: {
                holder.a.setTag("drawerListDividerColor");
                applyPrefs(holder.a);
            }
            break;
            case 3: {
                // The row here is never null as long as the offsets match the list, because nulls
                // are typed 0, 1 or 2.
                DrawerItem item = items.get(pos);
                DrawerActionCell v = (DrawerActionCell) holder.a;

                int id = getItemId(pos);
                // Zero padding unless the row is one of the three after an open section's anchor.
                // For example, with groups opened at anchor 3, rows 4 to 6 qualify, and of those
                // only ids in indentedIds get the 20dp inset.
                if ((channelsCollapsed || (pos <= channelsAnchor || pos > channelsAnchor + 3)) && (groupsCollapsed || (pos <= groupsAnchor || pos > groupsAnchor + 3)))
                    v.setPadding(0, 0, 0, 0);
                else if (indentedIds.contains(id)) {
                    v.setPadding(DisplayUtils.dp(20), 0, 0, 0);
                }

                // The two section headers are recognized by their localized titles; each gets an
                // arrow pointing down while its section is closed.
                if (item.title.equals(LocaleStrings.getString("Create", R.string.Create))) {
                    item.bindItemArrow(v, groupsCollapsed);
                } else if (!item.title.equals(LocaleStrings.getString("Discover", R.string.Discover))) {
                    item.bindItem(v);
                } else {
                    item.bindItemArrow(v, channelsCollapsed);
                }
                applyPrefs(holder.a);
                if (ThemeSettings.customThemeEnabled) {
                    v.setTextSize(ThemeSettings.drawerItemTextSize);
                }
            }
            break;
            case 4: {
                applyPrefs(holder.a);
                try {
                    PackageInfo pInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                    String abi = "";
                    // The last decimal digit of versionCode picks the label, so 1235 gives
                    // "universal"; digits 6 to 9 leave it empty.
                    switch (pInfo.versionCode % 10) {
                        case 0:
                            abi = "arm";
                            break;
                        case 1:
                            abi = "arm-v7a";
                            break;
                        case 2:
                            abi = "x86";
                            break;
                        case 3:
                            abi = "arm-v7a_SDK23";
                            break;
                        case 4:
                            abi = "x86_SDK23";
                            break;
                        case 5:
                            abi = "universal";
                            break;
                    }
                    ((VersionTextCell) holder.a).setText(String.format(Locale.US, LocaleStrings.getString("TelegramForAndroid", R.string.TelegramForAndroid) + "\nv%s (%d) %s", pInfo.versionName, pInfo.versionCode, abi));
                    ((VersionTextCell) holder.a).setTextColor(ThemeSettings.customThemeEnabled ? prefs.getInt("drawerVersionColor", -6052957) : ThemeSettings.getColor("chats_menuItemText"));
                    ((VersionTextCell) holder.a).setTextSize(prefs.getInt("drawerVersionSize", 13));

                } catch (Exception e) {
                    // If the package lookup fails, the error is logged and the text is not set.
                    Logger.error("tmessages", e);
                }
            }
            break;
            case 5: {
                // Rebuilds the same shift as a(int), including account rows, to tell which of the
                // three switches this row is.
                int g_offset = groupsOffset;
                if (accountsExpanded)
                    g_offset += AccountStore.accountIds.size();
                g_offset += channelsOffset;
                DrawerItem item = items.get(pos);
                SwitchTextCell checkCell = (SwitchTextCell) holder.a;
                checkCell.reset();
                // The first switch maps to hideTalTabs, the next to floatOnline and any other to
                // nightMode. With calls enabled and nothing expanded, 23, 24 and 25 map in that
                // order. The value is stored on the item before binding.
                item.checked = pos == (g_offset + (MessagesStore.getInstance().callsEnabled ? 28 : 27)) ? ThemeSettings.hideTalTabs : pos == ((g_offset + (MessagesStore.getInstance().callsEnabled ? 28 : 27)) + 1) ? ThemeSettings.floatOnline : ThemeSettings.nightMode;
                item.bindSwitch(checkCell);
                applyPrefs(checkCell);
            }
            break;
            case 6: {
                AccountCell userProfileCell = (AccountCell) holder.a;
                // Account rows start at 2, so pos - 2 indexes accountIds and accountNames in
                // parallel. A User is built locally that carries only the stored name.
                int accIdx = AccountStore.accountIds.get(pos - 2);
                TLRPC.User user = new TLRPC.User();
                user.first_name = AccountStore.accountNames.get(pos - 2);
                userProfileCell.setAccount(accIdx, user);
                applyPrefs(userProfileCell);
            }
            break;
        }
    }

    @Override
    public boolean isEnabled(org.telegram.messenger.g.d.k.w holder) {
        // Only code-3 rows, which are built as DrawerActionCell, are selectable.
        return holder.i() == 3;
    }

    /**
     * Id 39, the Create row, toggles the group section; any other id toggles the channel section.
     * Whichever other section is open gets closed first, so at most one is open at a time. For
     * Create with channels open, Discover sits at pos + 1 and its rows start at pos + 2.
     */
    public void toggleSection(int pos, int id) {
        if (id == 39) {
            if (!channelsCollapsed) {
                toggleChannels(pos + 2);
                c(pos + 2);
            }
            toggleGroups(pos + 1);
        } else {
            Log.d("Expand", pos + "id" + id + groupsCollapsed);
            // With groups open, the Discover row at pos has the three group rows just above it.
            // Removing them moves Discover to pos - 3, so its rows go in at pos - 2.
            if (!groupsCollapsed) {
                toggleGroups(pos - 3);
                c(pos - 3);
                toggleChannels(pos - 2);
            } else
                toggleChannels(pos + 1);
        }
    }

    /**
     * pos is where the first sub-row goes or already sits. Opening records pos - 1 as groupsAnchor
     * and adds 3 to groupsOffset; closing subtracts 3. In both cases c or d is then called with
     * pos and 3.
     */
    public void toggleGroups(int pos) {
        if (groupsCollapsed) {
            groupsCollapsed = false;
            groupsAnchor = pos - 1;
            groupsOffset += 3;
            items.add(pos, new DrawerItem(2, LocaleStrings.getString("NewGroup", R.string.NewGroup), R.drawable.menu_newgroup));
            items.add(pos + 1, new DrawerItem(3, LocaleStrings.getString("NewSecretChat", R.string.NewSecretChat), R.drawable.menu_secret));
            items.add(pos + 2, new DrawerItem(4, LocaleStrings.getString("NewChannel", R.string.NewChannel), R.drawable.menu_broadcast));
            c(pos, 3);
        } else {
            groupsCollapsed = true;
            groupsOffset -= 3;
            // Removing at the same index three times deletes the rows at pos, pos + 1 and pos + 2,
            // since later rows shift up after each removal.
            items.remove(pos);
            items.remove(pos);
            items.remove(pos);
            d(pos, 3);
        }

    }

    /**
     * Works like toggleGroups, but for the channel rows, channelsAnchor and channelsOffset.
     */
    public void toggleChannels(int pos) {
        if (channelsCollapsed) {
            channelsCollapsed = false;
            channelsAnchor = pos - 1;
            channelsOffset += 3;
            items.add(pos, new DrawerItem(35, LocaleStrings.getString("FindChannels", R.string.FindChannels), R.drawable.tab_channel));
            items.add(pos + 1, new DrawerItem(36, LocaleStrings.getString("FindStickers", R.string.FindStickers), R.drawable.ic_msg_panel_stickers));
            items.add(pos + 2, new DrawerItem(40, "Discover Themes", R.drawable.menu_themes));
            c(pos, 3);
        } else {
            channelsCollapsed = true;
            channelsOffset -= 3;
            items.remove(pos);
            items.remove(pos);
            items.remove(pos);
            d(pos, 3);
        }

    }

    /**
     * Returns -1 for positions outside the list and for null rows; account rows return their
     * account id.
     */
    public int getItemId(int pos) {
        if (pos < 0 || pos >= items.size())
            return -1;
        DrawerItem item = items.get(pos);
        return item != null ? item.itemId : -1;
    }

}
