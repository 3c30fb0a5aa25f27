/*
 * Converts dp to whole pixels, rounding up, so 1 dp at a density of 1.5 gives 2 pixels.
 */
package org.telegram.messenger;

public class DisplayUtils {

    public static int dp(float value) {
        return (int) Math.ceil(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value);
    }
}
