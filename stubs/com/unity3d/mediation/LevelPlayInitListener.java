// Stand-in for Unity Ads' LevelPlayInitListener.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
