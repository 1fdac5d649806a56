// Stand-in for Unity Ads' LevelPlayAdError.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
