/*
 * Builds the drawer header as a horizontal row: a rounded grey avatar block, the white name taking
 * the spare width, and an arrow button. accountsShowed records whether the account rows should be
 * shown. A click on the arrow flips it, swaps the arrow image to match, then calls the outer
 * listener, so that listener can read the new state through isAccountsShowed. Calling
 * setAccountsShowed from outside updates the flag and the image together without firing the
 * listener.
 */
package org.telegram.ui.cells;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobogram.telegram.plus.hanist.R;

import org.telegram.messenger.DisplayUtils;
import org.telegram.tgnet.TLRPC;

/**
 * The user's avatar and name, with an arrow that shows or hides the account rows.
 */
public class DrawerHeaderCell extends LinearLayout {
    private final View avatar;
    private final TextView name;
    private final ImageView arrow;
    private boolean accountsShowed;
    private OnClickListener onArrowClickListener;

    public DrawerHeaderCell(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        int padding = DisplayUtils.dp(16);
        setPadding(padding, padding, padding, padding);
        avatar = new View(context);
        name = new TextView(context);
        name.setTextColor(Color.WHITE);
        arrow = new ImageView(context);
        addView(avatar);
        // Zero width with weight 1 lets the name take all the width left by the avatar and the
        // arrow.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(arrow);
        // The default avatar is 64 dp square with a 32 dp corner radius; a radius of half the size
        // draws a circle.
        setAvatarSizeAndRadius(64, 32);
        // Starts closed, so the arrow shows the downward image before any click.
        setAccountsShowed(false);
        // The listener gets the header itself, after the state has flipped.
        arrow.setOnClickListener(v -> {
            setAccountsShowed(!accountsShowed);
            if (onArrowClickListener != null) {
                onArrowClickListener.onClick(this);
            }
        });
    }

    public void setUser(TLRPC.User user) {
        // A null user clears the name rather than failing.
        name.setText(user != null ? user.first_name : null);
    }

    /**
     * Both in dp.
     */
    public void setAvatarSizeAndRadius(int size, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xffe0e0e0);
        shape.setCornerRadius(DisplayUtils.dp(radius));
        avatar.setBackground(shape);
        // New layout params replace the ones from addView, so each call resizes the avatar.
        avatar.setLayoutParams(new LayoutParams(DisplayUtils.dp(size), DisplayUtils.dp(size)));
    }

    public void setAccountsShowed(boolean showed) {
        accountsShowed = showed;
        arrow.setImageResource(showed ? R.drawable.ic_arrow_upward_black_24dp : R.drawable.ic_arrow_downward_black_24dp);
    }

    public boolean isAccountsShowed() {
        return accountsShowed;
    }

    public void setOnArrowClickListener(OnClickListener listener) {
        onArrowClickListener = listener;
    }
}
