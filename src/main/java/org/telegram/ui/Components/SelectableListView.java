/*
 * Adds row taps to the k list. k calls onBind after it binds each row, and onBind gives the row
 * view the shared rowClick listener or none, as the adapter's isEnabled decides for that holder.
 * The listener reports a row's position as its child index. That index matches because k removes
 * all rows and re-adds each row view in position order on every layout.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.g.d.k;

/**
 * The app's list view. A tap on a row reaches the item-click listener only when the adapter's
 * isEnabled accepts that row.
 */
public class SelectableListView extends k {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    private final OnClickListener rowClick = v -> {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, indexOfChild(v));
        }
    };

    public SelectableListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onBind(k.w holder) {
        // Passing null drops a listener left from an earlier bind of a reused holder. The adapter
        // must be a SelectionAdapter, or this cast fails on the first bind.
        holder.a.setOnClickListener(((SelectionAdapter) adapter).isEnabled(holder) ? rowClick : null);
    }

    public abstract static class SelectionAdapter extends k.Adapter {
        public abstract boolean isEnabled(k.w holder);
    }

    public static class Holder extends k.w {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
