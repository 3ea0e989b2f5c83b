// Stand-in for Firebase app indexing's action (not served here).
package com.google.firebase.appindexing;

public class Action {
    public Action(String name, String url) {
    }
}
