/*
 * Reads the theme preferences into static fields. load must run before the fields are read, since
 * until then the booleans are false and the ints 0. Missing keys fall back to off, the default
 * theme's header colour and a text size of 15. getColor gives each key's default-theme colour.
 */
package org.telegram.ui.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class ThemeSettings {

    public static boolean customThemeEnabled;
    public static boolean hideTalTabs;
    public static boolean floatOnline;
    public static boolean nightMode;
    public static int drawerHeaderColor;
    public static int drawerItemTextSize;

    public static void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        customThemeEnabled = prefs.getBoolean("customThemeEnabled", false);
        hideTalTabs = prefs.getBoolean("hideTalTabs", false);
        floatOnline = prefs.getBoolean("floatOnline", false);
        nightMode = prefs.getBoolean("nightMode", false);
        drawerHeaderColor = prefs.getInt("drawerHeaderColor", getColor("avatar_backgroundActionBarBlue"));
        drawerItemTextSize = prefs.getInt("drawerItemTextSize", 15);
    }

    /**
     * The default theme's colour for a key.
     */
    public static int getColor(String key) {
        switch (key) {
            case "avatar_backgroundActionBarBlue":
                return 0xff4a7fb5;
            case "chats_menuItemText":
                return 0xff444444;
            default:
                // Any key not listed gets black, so a misspelt key gives black rather than an
                // error.
                return Color.BLACK;
        }
    }
}
