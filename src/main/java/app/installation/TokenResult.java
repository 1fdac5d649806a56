/*
 * Holds an auth token with its expiration timestamp and a response code. Equality and hashing are
 * value-based and accept any TokenOutcome implementation.
 */
package app.installation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.activity.StringHelpers;
import app.util.ResponseCodeUtil;

public final class TokenResult extends TokenOutcome {
    public final String token;

    public final long tokenExpirationTimestamp;
    /**
     * Zero means unset: equals and hashCode bypass the ResponseCodeUtil helpers when it is 0.
     */
    public final int responseCode;
    
    public TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Nullable
    @Override
    public final int getResponseCode() {
        return this.responseCode;
    }
    
    @Nullable
    @Override
    public final String getToken() {
        return this.token;
    }
    
    @NonNull
    @Override
    public final long getExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof TokenOutcome) {
            TokenOutcome other = (TokenOutcome) obj;
            // A null token matches only a null token, the timestamps must be identical, and a
            // nonzero code is compared through sameCode.
            return (this.token == null ? other.getToken() == null : this.token.equals(other.getToken())) 
                && (this.tokenExpirationTimestamp == other.getExpirationTimestamp()) 
                && (this.responseCode == 0 ? other.getResponseCode() == 0 : ResponseCodeUtil.sameCode(this.responseCode, other.getResponseCode()));
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int hash = 1000003;
        hash = (hash ^ (this.token == null ? 0 : this.token.hashCode())) * 1000003;
        long timestamp = this.tokenExpirationTimestamp;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, as
        // Long.hashCode does; for example, 0x100000001 gives 1 XOR 1 = 0.
        hash = (hash ^ (int)(timestamp ^ (timestamp >>> 32))) * 1000003;
        hash = (this.responseCode == 0) ? hash : hash ^ ResponseCodeUtil.codeHash(this.responseCode);
        return hash;
    }
    
    @Override
    public final String toString() {
        // Prints the response code by name through responseCodeName.
        return "TokenResult{token=" + this.token 
                + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp 
                + ", responseCode=" + StringHelpers.responseCodeName(this.responseCode) + "}";
    }
}
