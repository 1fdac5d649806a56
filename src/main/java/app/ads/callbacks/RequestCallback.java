/*
 * Holds an owner, a second object and an index, and reads them as different types for each
 * interface. The a method calls r0_2.b, buildExtraInfo treats them as an SDK and a Context, and
 * onComplete treats them as a MediationRequest and an m3_2 for m3_2.a. The index passes through
 * unchanged on every path.
 */
package app.ads.callbacks;

import android.content.Context;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.sd_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.m3_2;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.kwai.network.core.CustomInfo;
import com.kwai.network.core.ExceptionCollectorHelper;
import com.kwai.network.core.CrashInfoBuilder;
import com.kwai.network.sdk.core.IKwaiAdSDK;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class RequestCallback
  implements androidx.media3.common.util.ListenerSet.Event, gc_2.a_2, SettableFuture.Listener, CrashInfoBuilder
{
  public final Object owner;
  public final Object context;
  public final int index;
  
  /**
   * The index comes first in the constructor, before owner and context; the order matters to
   * callers because the other two are untyped Objects.
   */
  public RequestCallback(int index, Object owner, Object context)
  {
    this.owner = owner;
    this.context = context;
    this.index = index;
  }
  
  public void a(Object value)
  {
    // The context field is read as sd_2 here, not as an Android Context.
    r0_2.b((s0_2.a_2)owner, (sd_2)context, index, (s0_2)value);
  }
  
  /**
   * Hands the stored index plus the requested value to ExceptionCollectorHelper.buildExtraInfo and
   * returns the CustomInfo it builds.
   */
  public CustomInfo buildExtraInfo(int value)
  {
    return ExceptionCollectorHelper.buildExtraInfo((IKwaiAdSDK)owner, (Context)context, index, value);
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).getClass();
  }
  
  public void onComplete(Object result, Throwable error)
  {
    // The Boolean cast accepts null, so a null result reaches m3_2.a as is, paired with whatever
    // error the future reported.
    m3_2.a((MediationRequest)owner, (m3_2)context, index, (Boolean)result, error);
  }
}
