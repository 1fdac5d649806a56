package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The two constructors differ only in the declared callback type; a succeeds only when built
 * through the s0_2.a_2 constructor, and invoke only through the EventTime one.
 */
public final class TimedCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2
{
  public final Object callback;
  public final int index;
  public final long timestamp;
  
  public TimedCallback(s0_2.a_2 callback, int index, long timestamp)
  {
    this.callback = callback;
    this.index = index;
    this.timestamp = timestamp;
  }
  
  public TimedCallback(int index, long timestamp, AnalyticsListener.EventTime callback)
  {
    this.callback = callback;
    this.index = index;
    this.timestamp = timestamp;
  }
  
  public void a(Object value)
  {
    r0_2.g0((s0_2.a_2)callback, index, timestamp, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).onDroppedVideoFrames((AnalyticsListener.EventTime)callback, index, timestamp);
  }
}
