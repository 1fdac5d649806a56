/*
 * Defers building a log message: a_6 formats it through xg.a from the stored owner, format string
 * and argument array, and only when a_6 is called.
 */
package app.ads.callbacks;

import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.xg;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class LogCallback
  implements androidx.media3.common.util.ListenerSet.Event, Logger.a_2
{
  // Selects which call the shared callback method makes.
  public final int kind;
  
  public final Object owner;
  public final Object format;
  public final Object args;
  
  public LogCallback(Object owner, Object format, Object args, int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.format = format;
    this.args = args;
  }
  
  /**
   * Format is cast to String and args to Object[]; a null args passes the cast and reaches xg.a as
   * null.
   */
  public String a_6()
  {
    return xg.a((xg)owner, (String)format, (Object[])args);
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
