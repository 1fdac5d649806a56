/*
 * Declares the abstract getters for an auth token outcome: the token, its expiration timestamp and
 * a response code.
 */
package app.installation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TokenOutcome {
    @Nullable
    public abstract String getToken();

    @NonNull
    public abstract long getExpirationTimestamp();

    @Nullable
    public abstract int getResponseCode();
}
