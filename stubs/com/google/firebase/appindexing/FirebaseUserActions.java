// Stand-in for Firebase app indexing (not served here): there is no index to report to, so end()
// does nothing.
package com.google.firebase.appindexing;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    /**
     * Returns nothing; the real end returns a Task.
     */
    public void end(Action action) {
    }
}
