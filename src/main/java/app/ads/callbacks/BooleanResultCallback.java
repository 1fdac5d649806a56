/*
 * Carries an owner, a flag and a position into r0_2.M when a receives an s0_2 value. The kind
 * field is stored, but a passes the same arguments whatever kind holds.
 */
package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class BooleanResultCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2
{
  // Selects which call the shared callback methods make.
  public final int kind;
  public final Object callback;
  public final boolean enabled;
  public final int position;
  
  /**
   * Parameter order differs from field order: kind comes last and position third, so callers must
   * not swap the two int arguments.
   */
  public BooleanResultCallback(Object callback, boolean enabled, int position, int kind)
  {
    this.kind = kind;
    this.callback = callback;
    this.enabled = enabled;
    this.position = position;
  }
  
  public void a(Object value)
  {
    r0_2.M((s0_2.a_2)callback, enabled, position, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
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
