// Stand-in for Unity Ads' LevelPlayAdInfo.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
