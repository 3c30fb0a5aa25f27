// Stand-in for the recycler list widget that the app bundles under this obfuscated name, which
// can't be had here. A vertical list that lays out every row on each notify: w is the row holder,
// i the row layout params, Adapter the list adapter with the obfuscated members the app calls.
package org.telegram.messenger.g.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class k extends LinearLayout {
    protected Adapter adapter;
    private final ArrayList<w> made = new ArrayList<>();

    public k(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.list = this;
        layoutRows();
    }

    /** Called after each row is bound. */
    protected void onBind(w holder) {
    }

    private void layoutRows() {
        ArrayList<w> free = new ArrayList<>(made);
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            int type = adapter.a(position);
            w holder = null;
            for (w h : free) {
                if (h.type == type) {
                    holder = h;
                    break;
                }
            }
            if (holder != null) {
                free.remove(holder);
            } else {
                holder = adapter.a(this, type);
                holder.type = type;
                made.add(holder);
            }
            adapter.a(holder, position);
            onBind(holder);
            addView(holder.a);
        }
    }

    public abstract static class w {
        public final View a;
        int type;

        public w(View itemView) {
            a = itemView;
        }

        public final int i() {
            return type;
        }
    }

    public static class i extends LinearLayout.LayoutParams {
        public i(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class Adapter {
        k list;

        public abstract int a();

        public int a(int position) {
            return 0;
        }

        public abstract w a(ViewGroup parent, int viewType);

        public abstract void a(w holder, int position);

        public void c() {
            changed();
        }

        public void c(int position) {
            changed();
        }

        public void c(int position, int count) {
            changed();
        }

        public void d(int position, int count) {
            changed();
        }

        private void changed() {
            if (list != null) {
                list.layoutRows();
            }
        }
    }
}
