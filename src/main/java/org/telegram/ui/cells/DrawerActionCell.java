/*
 * A drawer row showing a label with an icon on the left and an optional arrow on the right, at
 * least 48 dp tall.
 */
package org.telegram.ui.cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.DisplayUtils;

public class DrawerActionCell extends TextView {

    public DrawerActionCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinHeight(DisplayUtils.dp(48));
        setCompoundDrawablePadding(DisplayUtils.dp(24));
    }

    public void setTextAndIcon(String text, int resId) {
        // Passing 0 as the arrow clears any arrow left from an earlier bind of a reused row.
        setTextIconAndArrow(text, resId, 0);
    }

    /**
     * The arrow drawable is shown at the end of the row; 0 shows none.
     */
    public void setTextIconAndArrow(String text, int resId, int arrowResId) {
        setText(text);
        // Resource id 0 on a side means no drawable there. Tests read side 0 for the icon and side
        // 2 for the arrow.
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, arrowResId, 0);
    }
}
