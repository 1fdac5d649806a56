/*
 * Declares the abstract getters for an installation result's URI, FID, refresh token, auth token
 * outcome and response code, which InstallationResponse implements.
 */
package app.installation;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InstallationResult {
    @Nullable
    public abstract String getUri();

    @Nullable
    public abstract String getFid();

    @Nullable
    public abstract String getRefreshToken();

    @Nullable
    public abstract TokenOutcome getAuthToken();

    @Nullable
    public abstract int getResponseCode();
}
