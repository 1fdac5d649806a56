package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Holds a start and end time; a passes both, and so does invoke for non-zero kinds.
 */
public final class SegmentCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2
{
  // Selects which call the shared callback method makes.
  public final int kind;
  public final Object owner;
  public final int index;
  public final long startTime;
  public final long endTime;
  
  public SegmentCallback(Object owner, int index, long startTime, long endTime, int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.index = index;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  public void a(Object value)
  {
    r0_2.F((s0_2.a_2)owner, index, startTime, endTime, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    switch (this.kind)
    {
    case 0: 
      ((AnalyticsListener)listener).getClass();
      return;
    default: 
      // Owner must be an EventTime here, although a casts it to s0_2.a_2.
      AnalyticsListener.EventTime source = (AnalyticsListener.EventTime)this.owner;
      ((AnalyticsListener)listener).onBandwidthEstimate(source, index, startTime, endTime);
      return;
    }
  }
}
