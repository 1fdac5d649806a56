package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import app.ads.callbacks.b_2;

/**
 * Passes the stored flag to r0_2.K; owner must be an s0_2.a_2.
 */
public final class BooleanCallback
  implements j1.m_2.a_2, gc_2.a_2
{
  public final Object owner;
  public final boolean enabled;
  
  public BooleanCallback(Object owner, boolean enabled)
  {
    this.owner = owner;
    this.enabled = enabled;
  }
  
  public void a(Object value)
  {
    r0_2.K((s0_2.a_2)owner, enabled, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    ((b_2)listener).getClass();
  }
}
