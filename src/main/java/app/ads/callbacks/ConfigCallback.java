package app.ads.callbacks;

import com.fyber.fairbid.common.concurrency.SettableFuture;

import java.util.List;

import app.ads.callbacks.b_2;

/**
 * The result must be a List, or null; onComplete forwards it with the stored flag and the error.
 */
public final class ConfigCallback
  implements j1.m_2.a_2, SettableFuture.Listener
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
    ((b_2)listener).getClass();
  }
  
  public void onComplete(Object result, Throwable error)
  {
    com.fyber.fairbid.mediation.config.c_2.a((com.fyber.fairbid.mediation.config.c_2)owner, enabled, (List)result, error);
  }
}
