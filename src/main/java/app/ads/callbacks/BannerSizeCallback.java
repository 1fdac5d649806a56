/*
 * Relays five callback interfaces to methods on the stored owner, passing the stored argument
 * along with the callback's own values. Only onComplete acts on kind: kind 6 goes to
 * OnScreenAdTracker.b and every other kind goes to yo.a. onCheck, onSizeChange and onCompletion
 * ignore kind. The fields are cast again on every call, so the owner and argument given to the
 * constructor must match the interface the instance is registered with, or a ClassCastException
 * follows.
 */
package app.ads.callbacks;

import android.view.View;

import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.common.lifecycle.OnScreenAdTracker;
import com.fyber.fairbid.vj;
import com.fyber.fairbid.yo;
import com.fyber.fairbid.zo;
import com.kwai.network.core.AdTemplate;
import com.kwai.network.core.MediaPlayerApi;
import com.kwai.network.core.MediaPlayerService;
import com.kwai.network.core.RiaidMediaPlayer;
import com.kwai.network.core.TimeoutScheduler;
import com.kwai.network.core.VideoDurationTimeoutTask;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Owner and argument change type per interface: VideoDurationTimeoutTask and AdTemplate,
 * RiaidMediaPlayer and its completion listener, BannerView and View, or vj
 * and OnScreenAdTracker.
 */
public final class BannerSizeCallback
  implements androidx.media3.common.util.ListenerSet.Event, BannerWrapper.OnSizeChangeListener, SettableFuture.Listener, MediaPlayerService.Player.OnCompletionListener, TimeoutScheduler.Check
{
  // Selects which call the shared callback methods make.
  public final int kind;
  /**
   * Read as a different type by each interface method, so one value cannot suit every path.
   */
  public final Object owner;
  public final Object argument;
  
  public BannerSizeCallback(int kind, Object owner, Object argument)
  {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }
  
  /**
   * The three timing values are forwarded unchanged and in order, after the task and template
   * captured at construction.
   */
  public void onCheck(long first, long second, long third)
  {
    VideoDurationTimeoutTask.runDurationCheck((VideoDurationTimeoutTask)owner, (AdTemplate)argument, first, second, third);
  }
  
  public void invoke(Object listener)
  {
    switch (this.kind)
    {
    case 0: 
      ((AnalyticsListener)listener).getClass();
      return;
    case 1: 
      ((AnalyticsListener)listener).getClass();
      return;
    case 2: 
      ((AnalyticsListener)listener).getClass();
      return;
    default: 
      ((AnalyticsListener)listener).getClass();
      return;
    }
  }
  
  /**
   * Example: kind 6 with a vj owner sends a Boolean result to OnScreenAdTracker.b. Kind 0 or 3
   * takes the default, which needs a zo owner, a yo argument and a FetchResult result.
   */
  public void onComplete(Object result, Throwable error)
  {
    switch (this.kind)
    {
    case 6: 
      OnScreenAdTracker.b((vj)owner, (OnScreenAdTracker)argument, (Boolean)result, error);
      return;
    default: 
      yo.a((zo)owner, (yo)argument, (FetchResult)result, error);
      return;
    }
  }
  
  /**
   * Width and height pass through as given, without any checks, next to the stored view.
   */
  public void onSizeChange(int width, int height)
  {
    BannerView.a((BannerView)owner, (View)argument, width, height);
  }
  
  /**
   * Lets the owning player notify the stored MediaPlayerApi completion listener, naming the player
   * that finished.
   */
  public void onCompletion(MediaPlayerService.Player source)
  {
    ((RiaidMediaPlayer)owner).onCompletionLoop((MediaPlayerApi.OnCompletionListener)argument, source);
  }
}
