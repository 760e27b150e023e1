/*
 * Stand-in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId): the push service can't be
 * reached here and its library isn't served. Only what the app calls: the shared instance and deleteInstanceId,
 * which sign-out calls so the device stops receiving the user's pushes. Nothing here registers with a push
 * service (see the messaging stand-in beside it), so there is no id to revoke and deleting does nothing.
 */
package com.google.firebase.iid;

import java.io.IOException;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Revokes this device's instance id and its tokens; blocking, so not on the main thread. */
    public void deleteInstanceId() throws IOException {
    }
}
