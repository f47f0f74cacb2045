package com.google.firebase.iid;

/**
 * Stand-in for Firebase's InstanceIdResult (firebase-iid): the result of
 * FirebaseInstanceId.getInstanceId(), of which the app reads only the push token
 * (MainActivity.init).
 */
public interface InstanceIdResult {

    String getToken();
}
