/*
 * Shows one account row as text: the first name of the user passed in, so a null user fails here.
 */
package org.telegram.ui.cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;

public class AccountCell extends TextView {

    public AccountCell(Context context) {
        super(context);
    }

    public void setAccount(int account, TLRPC.User user) {
        setText(user.first_name);
    }
}
