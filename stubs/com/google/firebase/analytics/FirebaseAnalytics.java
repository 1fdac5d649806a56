// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): events are only logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void a(Bundle params, String name) {
        Log.d("FirebaseAnalytics", name + " " + params);
    }
}
