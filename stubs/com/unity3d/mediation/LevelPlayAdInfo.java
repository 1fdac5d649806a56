// Stand-in for Unity Ads' LevelPlayAdInfo.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    private final String adNetwork;
    private final double revenue;
    private final String instanceId;

    public LevelPlayAdInfo() { this("", 0, ""); }

    public LevelPlayAdInfo(String adNetwork, double revenue, String instanceId) {
        this.adNetwork = adNetwork;
        this.revenue = revenue;
        this.instanceId = instanceId;
    }

    public String getAdNetwork() { return adNetwork; }

    public double getRevenue() { return revenue; }

    public String getInstanceId() { return instanceId; }
}
