/*
 * A one-dp spacer filled with light grey, used as the separator line in and between rows.
 */
package org.telegram.ui.cells;

import android.content.Context;

import org.telegram.messenger.DisplayUtils;

public class DividerCell extends SpacerCell {

    public DividerCell(Context context) {
        super(context, DisplayUtils.dp(1));
        setBackgroundColor(0xffd9d9d9);
    }
}
