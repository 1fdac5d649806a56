// Stand-in for Firebase Remote Config's fetch-throttled exception.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends Exception {
}
