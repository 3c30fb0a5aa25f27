package org.telegram.messenger;

import java.util.ArrayList;

/**
 * The accounts on this device. accountNames is read at the same index as accountIds.
 */
public class AccountStore {

    public static final ArrayList<Integer> accountIds = new ArrayList<>();
    public static final ArrayList<String> accountNames = new ArrayList<>();
}
