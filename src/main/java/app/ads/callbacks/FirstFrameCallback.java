package app.ads.callbacks;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Reports the first frame rendered to callback (the output) at timestamp to each listener.
 */
public final class FirstFrameCallback
  implements androidx.media3.common.util.ListenerSet.Event
{
  public final AnalyticsListener.EventTime eventTime;
  public final Object callback;
  public final long timestamp;

  public FirstFrameCallback(AnalyticsListener.EventTime eventTime, Object callback, long timestamp) {
      this.eventTime = eventTime;
      this.callback = callback;
      this.timestamp = timestamp;
  }
  
  /**
   * listener must be an AnalyticsListener. Each listener gets the same stored event time, output
   * and timestamp.
   */
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).onRenderedFirstFrame(eventTime, callback, timestamp);
  }
}
