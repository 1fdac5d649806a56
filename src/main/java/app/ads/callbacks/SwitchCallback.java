package app.ads.callbacks;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The event time and value arguments are not stored; only kind is kept.
 */
public final class SwitchCallback
  implements androidx.media3.common.util.ListenerSet.Event
{
  // Selects which call the shared callback method makes.
  public final int kind;
  
  public SwitchCallback(AnalyticsListener.EventTime eventTime, int value, int kind) {
      this.kind = kind;
  }
  
  public void invoke(Object listener)
  {
    // Both branches only null-check the listener, so kind has no effect here.
    switch (this.kind)
    {
      case 0: 
      ((AnalyticsListener)listener).getClass();
      return;
      default: 
      ((AnalyticsListener)listener).getClass();
      return;
    }
  }
}
