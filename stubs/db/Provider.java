// Stand-in for Firebase's com.google.firebase.inject.Provider.
package db;

public interface Provider {
}
