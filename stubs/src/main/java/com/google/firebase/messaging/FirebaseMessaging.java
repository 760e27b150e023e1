/*
 * Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase.messaging.FirebaseMessaging): the push
 * service can't be reached here and its library isn't served. Only what the app calls: the shared instance and the
 * device's registration token, which Firebase hands out once per installation; here one is made when first asked
 * and kept for the process, so every caller sees the same token as it would on a device.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The device's registration token, to which the app's server addresses its pushes. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }
}
