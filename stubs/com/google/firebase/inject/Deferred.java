// Stand-in for Firebase's com.google.firebase.inject.Deferred: its handler of a provider that arrives later.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
