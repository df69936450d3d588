// Stand-in for Firebase Instance ID: not the real library. There is no push service here, so
// there is no token: n() (the callers' name for getToken) returns null; i() is getInstance().
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public static FirebaseInstanceId i() {
        return instance;
    }

    public String n() {
        return null;
    }
}
