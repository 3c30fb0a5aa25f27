package org.telegram.messenger;

import android.content.Context;

/**
 * The signed-in session, kept in the "userconfig" preferences. A user id of 0 means signed out.
 */
public class UserSession {

    public static int getUserId() {
        return ApplicationLoader.applicationContext.getSharedPreferences("userconfig", Context.MODE_PRIVATE).getInt("userId", 0);
    }

    public static boolean isActivated() {
        return getUserId() != 0;
    }
}
