/*
 * Monitor settings for the media player: parameter monitoring, log tag "Alliance-MediaPlayer" and
 * a scale of 1.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class MediaPlayerConfig extends MonitorConfig
{
    @NonNull
    @Override
    public MonitorType getMonitorType()
    {
        return MonitorType.PARAMS_MONITOR;
    }

    @NonNull
    @Override
    public String getTag()
    {
        return "Alliance-MediaPlayer";
    }

    @Override
    public float getScale()
    {
        return 1;
    }

}
