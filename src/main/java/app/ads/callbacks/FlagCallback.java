/*
 * Forwards an owner, a flag and an index to r0_2.y once gc_2.a_2 supplies the s0_2 value.
 */
package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class FlagCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2
{
  public final Object callback;
  public final boolean enabled;
  public final int index;
  
  /**
   * The index is the first constructor parameter, but it reaches r0_2.y last, after the owner and
   * flag.
   */
  public FlagCallback(int index, Object callback, boolean enabled)
  {
    this.callback = callback;
    this.enabled = enabled;
    this.index = index;
  }
  
  public void a(Object value)
  {
    r0_2.y((s0_2.a_2)callback, enabled, index, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
}
