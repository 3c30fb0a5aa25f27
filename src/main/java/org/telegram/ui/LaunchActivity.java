/*
 * Builds the screen as a scroll view holding a SelectableListView fed by a DrawerAdapter. A tap
 * turns the row position into an id through getItemId. For ids 39 and 37 the tap hands the
 * position and id back to the adapter to toggle that section.
 */
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;

import org.telegram.ui.Components.SelectableListView;
import org.telegram.ui.drawer.DrawerAdapter;

public class LaunchActivity extends Activity {

    SelectableListView listView;
    DrawerAdapter drawerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerAdapter = new DrawerAdapter(this);
        listView = new SelectableListView(this);
        listView.setOnItemClickListener((view, position) -> {
            int id = drawerAdapter.getItemId(position);
            // Create and Discover open their sections; the other rows open screens not part of this code.
            if (id == 39 || id == 37) {
                drawerAdapter.toggleSection(position, id);
            }
        });
        listView.setAdapter(drawerAdapter);
        // The list is a plain vertical layout of every row with no scrolling of its own, so the
        // scroll view supplies it.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(listView);
        setContentView(scrollView);
    }
}
