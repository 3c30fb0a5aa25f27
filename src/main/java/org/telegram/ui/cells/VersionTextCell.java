/*
 * A plain TextView subclass that adds nothing to it.
 */
package org.telegram.ui.cells;

import android.content.Context;
import android.widget.TextView;

public class VersionTextCell extends TextView {

    public VersionTextCell(Context context) {
        super(context);
    }
}
