/*
 * Binds an owner and a flag to two callbacks. The a method forwards an s0_2 value to r0_2.O, and
 * onComplete passes a future's Boolean result and error to NetworkAdapter.a. The owner is cast
 * differently in each path, so an instance works only on the path whose owner type it was built
 * with.
 */
package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AdapterCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2, SettableFuture.Listener
{
  public final Object owner;
  public final boolean enabled;
  
  public AdapterCallback(Object owner, boolean enabled)
  {
    this.owner = owner;
    this.enabled = enabled;
  }
  
  public void a(Object value)
  {
    r0_2.O((s0_2.a_2)owner, enabled, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
  
  /**
   * The Boolean cast accepts null, so a null result reaches NetworkAdapter.a unchanged alongside
   * the error.
   */
  public void onComplete(Object result, Throwable error)
  {
    NetworkAdapter.a((NetworkAdapter)owner, enabled, (Boolean)result, error);
  }
}
