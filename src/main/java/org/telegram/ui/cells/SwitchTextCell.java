package org.telegram.ui.cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * A title with a switch. The switch only shows the state it is given: the row does not react to taps.
 */
public class SwitchTextCell extends LinearLayout {
    private final Switch check;
    private final DividerCell divider;

    public SwitchTextCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        check = new Switch(context);
        check.setClickable(false);
        divider = new DividerCell(context);
        addView(check);
        addView(divider);
        reset();
    }

    public void setTextAndCheck(String text, boolean checked, boolean needDivider) {
        check.setText(text);
        check.setChecked(checked);
        divider.setVisibility(needDivider ? VISIBLE : GONE);
    }

    public void reset() {
        setTextAndCheck(null, false, false);
    }
}
