// Stand-in for Google Play services' Task.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();
    public abstract Exception getException();
}
