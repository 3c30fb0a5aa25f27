/*
 * Plain data holders for a user's first name and for a venue's title and address, which the cells
 * display.
 */
package org.telegram.tgnet;

public class TLRPC {

    public static class User {
        public String first_name;
    }

    public static class TL_messageMediaVenue {
        public String title;
        public String address;
    }
}
