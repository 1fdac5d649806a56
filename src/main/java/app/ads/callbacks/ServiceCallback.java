/*
 * Closes over three objects and a kind and relays each interface callback to a static helper. The
 * two-argument a goes to b0_2.c, the one-argument a goes to r0_2.i, and onComplete picks c7_2.a
 * for kind 3 or l2_2.a otherwise. The field named listener is an ordinary argument; inside invoke
 * the parameter of the same name shadows it.
 */
package app.ads.callbacks;

import com.applovin.impl.cc_2;
import com.applovin.impl.dc_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.kb_2;
import com.applovin.impl.mc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.td_2;
import com.fyber.fairbid.c7_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.l2_2;
import com.fyber.fairbid.s2_2;
import com.fyber.fairbid.t2_2;

import java.util.List;
import java.util.Set;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ServiceCallback implements androidx.media3.common.util.ListenerSet.Event, dc_2.a_2, gc_2.a_2, SettableFuture.Listener {
  // Selects which call the shared callback methods make.
  public final int kind;
  
  public final Object owner;
  public final Object listener;
  public final Object argument;
  
  public ServiceCallback(Object owner, Object listener, Object argument, int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.listener = listener;
    this.argument = argument;
  }
  
  /**
   * The item and event pass through after the three stored fields, which are read here as b0_2,
   * j_2 and z_2.
   */
  public void a(kb_2 item, cc_2 event)
  {
    com.applovin.impl.b0_2.c((com.applovin.impl.b0_2)owner, (com.applovin.impl.sdk.j_2)listener, (com.applovin.impl.z_2)argument, item, event);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
  
  public void onComplete(Object result, Throwable error)
  {
    switch (this.kind)
    {
    // Example: kind 3 reads listener as a Set and argument as a Constants.AdType, and expects a
    // Boolean result.
    case 3: 
      c7_2.a((c7_2)owner, (Set)listener, (Constants.AdType)argument, (Boolean)result, error);
      return;
    // Every kind other than 3 lands here and needs an l2_2 owner, a t2_2 listener, a List argument
    // and an s2_2 result.
    default: 
      l2_2.a((l2_2)owner, (t2_2)listener, (List)argument, (s2_2)result, error);
      return;
    }
  }
  
  /**
   * The same fields are read here as s0_2.a_2, mc_2 and td_2, which differ from their types in
   * both other paths.
   */
  public void a(Object value)
  {
    r0_2.i((s0_2.a_2)owner, (mc_2)listener, (td_2)argument, (s0_2)value);
  }
}
