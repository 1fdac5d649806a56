/*
 * Binds an owner and a boolean so that, when gc_2.a_2 delivers an s0_2 value, a forwards all three
 * to r0_2.K.
 */
package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class BooleanCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2
{
  public final Object owner;
  public final boolean enabled;
  
  public BooleanCallback(Object owner, boolean enabled)
  {
    this.owner = owner;
    this.enabled = enabled;
  }
  
  /**
   * The owner must be an s0_2.a_2; any other type fails the cast only when a runs, not at
   * construction.
   */
  public void a(Object value)
  {
    r0_2.K((s0_2.a_2)owner, enabled, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
}
