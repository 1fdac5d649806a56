/*
 * Completes a config future by passing its List result and error, together with the stored owner
 * and flag, to the static c_2.a helper.
 */
package app.ads.callbacks;

import com.fyber.fairbid.common.concurrency.SettableFuture;

import java.util.List;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ConfigCallback
  implements androidx.media3.common.util.ListenerSet.Event, SettableFuture.Listener
{
  public final Object owner;
  public final boolean enabled;
  
  public ConfigCallback(Object owner, boolean enabled)
  {
    this.owner = owner;
    this.enabled = enabled;
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
  
  /**
   * Result and error are forwarded unchecked, so any handling of a null list or a present error
   * happens inside c_2.a.
   */
  public void onComplete(Object result, Throwable error)
  {
    com.fyber.fairbid.mediation.config.c_2.a((com.fyber.fairbid.mediation.config.c_2)owner, enabled, (List)result, error);
  }
}
