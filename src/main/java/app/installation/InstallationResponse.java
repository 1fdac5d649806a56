/*
 * Holds an installation result's URI, FID, refresh token, nested TokenOutcome auth token and
 * response code in final fields. Equality and hashing are value-based and accept any
 * InstallationResult implementation, so an instance can equal another subclass that carries the
 * same values.
 */
package app.installation;

import androidx.annotation.Nullable;

import app.util.ResponseCodeUtil;

public final class InstallationResponse extends InstallationResult {
    @Nullable
    public final String uri;
    @Nullable public final String fid;
    @Nullable public final String refreshToken;

    /**
     * Zero is treated as unset: equals and hashCode skip the ResponseCodeUtil helpers when it is
     * 0.
     */
    public final int responseCode;
    @Nullable public final TokenOutcome authToken;
    
    public InstallationResponse(@Nullable String uri, @Nullable String fid, 
                         @Nullable String refreshToken, @Nullable TokenOutcome authToken, 
                         int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Nullable
    @Override
    public final int getResponseCode() {
        return this.responseCode;
    }
    
    @Nullable
    @Override
    public final TokenOutcome getAuthToken() {
        return this.authToken;
    }
    
    @Nullable
    @Override
    public final String getFid() {
        return this.fid;
    }
    
    @Nullable
    @Override
    public final String getRefreshToken() {
        return this.refreshToken;
    }
    
    @Nullable
    @Override
    public final String getUri() {
        return this.uri;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // Compares through the getters rather than the fields, so any InstallationResult subclass
        // can match; each nullable field matches only when both sides are null or equals holds.
        if (obj instanceof InstallationResult) {
            InstallationResult result = (InstallationResult) obj;
            return (uri == null ? result.getUri() == null : uri.equals(result.getUri())) 
                && (fid == null ? result.getFid() == null : fid.equals(result.getFid())) 
                && (refreshToken == null ? result.getRefreshToken() == null : refreshToken.equals(result.getRefreshToken())) 
                && (authToken == null ? result.getAuthToken() == null : authToken.equals(result.getAuthToken())) 
                && (responseCode == 0 ? result.getResponseCode() == 0 : ResponseCodeUtil.sameCode(responseCode, result.getResponseCode()));
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Starts from 1000003 and, for each reference field, XORs in its hash (0 for null) and
        // then multiplies by 1000003, so field order affects the result. The response code is
        // XORed in last without a multiply and is left out when 0, which is consistent with equals
        // treating 0 as its own case.
        int hash = 1000003;
        hash = (hash ^ (uri == null ? 0 : uri.hashCode())) * 1000003;
        hash = (hash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        hash = (hash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        hash = (hash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        hash = (responseCode == 0) ? hash : hash ^ ResponseCodeUtil.codeHash(responseCode);
        return hash;
    }
    
    @Override
    public final String toString() {
        // The response code is printed through responseCodeName rather than as the raw int.
        return "InstallationResponse{uri=" + uri 
                + ", fid=" + fid 
                + ", refreshToken=" + refreshToken 
                + ", authToken=" + authToken 
                + ", responseCode=" + androidx.activity.StringHelpers.responseCodeName(responseCode) + "}";
    }
}
