package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

import java.util.HashMap;

public class MessagesStore {

    private static final MessagesStore instance = new MessagesStore();

    public boolean callsEnabled = true;

    /**
     * Users by id, filled by the code that receives them.
     */
    public final HashMap<Integer, TLRPC.User> users = new HashMap<>();

    public static MessagesStore getInstance() {
        return instance;
    }

    public TLRPC.User getUser(int id) {
        return users.get(id);
    }
}
