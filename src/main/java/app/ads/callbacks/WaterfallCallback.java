/*
 * Holds three objects and a kind and relays five interfaces to static helpers. a(Activity) goes to
 * b0_2.b, a(kb_2, cc_2) to c0_2.c, a(Object) to r0_2.A, and onComplete to one of four helpers
 * chosen by kind. The three fields are re-cast in every method, so the values given at
 * construction decide which methods can run. The listener field is shadowed by invoke's parameter.
 */
package app.ads.callbacks;

import android.app.Activity;

import com.applovin.impl.cc_2;
import com.applovin.impl.dc_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.kb_2;
import com.applovin.impl.po;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.to;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;
import com.fyber.fairbid.c7_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.ii;
import com.fyber.fairbid.m1_2;
import com.fyber.fairbid.m6_2;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.sm;
import com.fyber.fairbid.t1_2;
import com.fyber.fairbid.vj;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class WaterfallCallback implements androidx.media3.common.util.ListenerSet.Event, com.applovin.impl.r_2.b_2, dc_2.a_2, gc_2.a_2, SettableFuture.Listener {
  // Selects which call the shared callback methods make.
  public final int kind;
  
  public final Object owner;
  public final Object listener;
  public final Object argument;
  
  /**
   * Kind is used only by onComplete; the three a overloads ignore it.
   */
  public WaterfallCallback(Object owner, Object listener, Object argument, int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.listener = listener;
    this.argument = argument;
  }
  
  /**
   * The activity must be a MaxDebuggerWaterfallSegmentsActivity; any other Activity fails the cast
   * before b0_2.b runs.
   */
  public void a(Activity activity)
  {
    com.applovin.impl.b0_2.b((com.applovin.impl.z_2)owner, (kb_2)listener, (com.applovin.impl.sdk.j_2)argument, (MaxDebuggerWaterfallSegmentsActivity)activity);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
  
  /**
   * Cases are listed as 4, 6, 5, and only their values matter. Example: kind 6 reads owner as a
   * NetworkAdapter, listener as FetchOptions and argument as a SettableFuture with a Boolean
   * result. Kind 5 expects a ScheduledExecutorService owner and a List result.
   */
  public void onComplete(Object result, Throwable error)
  {
    switch (this.kind)
    {
    case 4: 
      c7_2.a((ii)owner, (vj)listener, (AdDisplay)argument, (DisplayResult)result, error);
      return;
    case 6: 
      NetworkAdapter.a((NetworkAdapter)owner, (FetchOptions)listener, (SettableFuture)argument, (Boolean)result, error);
      return;
    case 5: 
      m6_2.a((ScheduledExecutorService)owner, (m1_2)listener, (t1_2)argument, (List)result, error);
      return;
    // Any kind other than 4, 5 or 6 ends here with the AdDisplay in owner and the vj in argument.
    // Kind 4 holds them in argument and listener instead.
    default: 
      sm.a((AdDisplay)owner, (sm)listener, (vj)argument, (DisplayResult)result, error);
      return;
    }
  }
  
  /**
   * Listener is read as a List here, although the one-argument a reads it as po.
   */
  public void a(kb_2 item, cc_2 event)
  {
    com.applovin.impl.c0_2.c((com.applovin.impl.c0_2)owner, (List)listener, (com.applovin.impl.sdk.j_2)argument, item, event);
  }
  
  /**
   * The value is forwarded after the owner, po and to fields, so all three must have those types
   * whenever this overload is called.
   */
  public void a(Object value)
  {
    r0_2.A((s0_2.a_2)owner, (po)listener, (to)argument, (s0_2)value);
  }
}
