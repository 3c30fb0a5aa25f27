/*
 * Holds a fixed height and reports it when measured; DividerCell builds on it.
 */
package org.telegram.ui.cells;

import android.content.Context;
import android.view.View;

/**
 * An empty row of the given height in pixels.
 */
public class SpacerCell extends View {
    private final int height;

    public SpacerCell(Context context, int height) {
        super(context);
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec's size whatever its mode. The height ignores the parent's spec, so
        // it stays fixed even when the parent allows less.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
