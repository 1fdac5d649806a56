// Stand-in for Firebase's com.google.firebase.inject.Provider.
package com.google.firebase.inject;

public interface Provider {
}
