/*
 * One object serves four interfaces, and each reads the same three stored fields as different
 * types. a_6 builds a string through nj.a, and apply turns an Integer into the result of
 * MediationManager.a. The a method routes by kind: kind 1 goes to MediationServiceImpl.c with a
 * String value, and any other kind goes to r0_2.m with an s0_2 value. Only the methods matching
 * the field types given to the constructor can run without a ClassCastException.
 */
package app.ads.callbacks;

import com.applovin.impl.fi;
import com.applovin.impl.gc_2;
import com.applovin.impl.mc_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.td_2;
import com.fyber.fairbid.g9_2;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.nj;
import com.fyber.fairbid.yo;

import java.util.Map;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class MediationCallback implements androidx.media3.common.util.ListenerSet.Event, fi.a_2, gc_2.a_2, g9_2, Logger.a_2 {
  // Selects which call the shared callback methods make.
  public final int kind;
  
  public final Object owner;
  public final Object request;
  public final Object manager;
  
  public MediationCallback(Object owner, Object request, Object manager, int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.request = request;
    this.manager = manager;
  }
  
  public String a_6()
  {
    return nj.a((nj)owner, (yo)request, (Map)manager);
  }
  
  /**
   * The value is unboxed with intValue, so a null Integer throws NullPointerException before
   * MediationManager.a is reached.
   */
  public Object apply(Object value)
  {
    return MediationManager.a((g9_2)owner, (MediationRequest)request, (MediationManager)manager, ((Integer)value).intValue());
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
  
  /**
   * Example: kind 1 with a MediationServiceImpl owner passes the string straight on. Kind 0
   * instead reads owner, request and manager as s0_2.a_2, mc_2 and td_2.
   */
  public void a(Object value)
  {
    switch (this.kind)
    {
    case 1: 
      MediationServiceImpl.c((MediationServiceImpl)owner, (com.applovin.impl.mediation.g_2)request, (fi)manager, (String)value);
      return;
    default: 
      r0_2.m((s0_2.a_2)owner, (mc_2)request, (td_2)manager, (s0_2)value);
      return;
    }
  }
}
