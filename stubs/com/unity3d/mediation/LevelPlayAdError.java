// Stand-in for Unity Ads' LevelPlayAdError.
package com.unity3d.mediation;

public class LevelPlayAdError {
    private final String errorMessage;

    public LevelPlayAdError() { this(""); }

    public LevelPlayAdError(String errorMessage) { this.errorMessage = errorMessage; }

    public String getErrorMessage() { return errorMessage; }
}
