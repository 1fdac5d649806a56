// Stand-in for Firebase's com.google.firebase.components.OptionalProvider: a provider whose delegate is set later, once.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OptionalProvider {
    public static final Provider EMPTY = new Provider() {};

    public Provider delegate = EMPTY;
    public Deferred.DeferredHandler handler;
}
