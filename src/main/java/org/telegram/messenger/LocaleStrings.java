/*
 * Returns the text of a string resource id, looked up through the application context.
 */
package org.telegram.messenger;

public class LocaleStrings {

    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }
}
