/*
 * Pairs an owner with an index for two callbacks. The a method sends the s0_2 value to r0_2.f0,
 * and onComplete sends a future's u2_2 result and error to l2_2.a. The owner is cast to s0_2.a_2
 * in one path and to l2_2 in the other.
 */
package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.l2_2;
import com.fyber.fairbid.u2_2;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ResultCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2, SettableFuture.Listener
{
  public final Object owner;
  public final int index;
  
  public ResultCallback(Object owner, int index)
  {
    this.owner = owner;
    this.index = index;
  }
  
  public void a(Object value)
  {
    r0_2.f0((s0_2.a_2)owner, index, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
  
  public void onComplete(Object result, Throwable error)
  {
    // The index is placed before result and error, following the parameter order of l2_2.a.
    l2_2.a((l2_2)owner, index, (u2_2)result, error);
  }
}
