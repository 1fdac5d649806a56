/*
 * Routes several callback interfaces through one object. The a method forwards two fetch results
 * to yo.a, and onComplete dispatches by kind to e3_2.b, AdapterPool.a or t7_2.a.
 * onVideoSizeChanged hands the size event to the owning player, and then records the outcome of a
 * remote-config fetch in shared preferences. For then, the owner is the fetch handler and the
 * argument the fetch Date; other paths read these fields as other types, so each instance suits
 * only the interface its constructor values were chosen for.
 */
package app.ads.callbacks;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.e3_2;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.t7_2;
import com.fyber.fairbid.yo;
import com.fyber.fairbid.zo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.kwai.network.core.MediaPlayerApi;
import com.kwai.network.core.MediaPlayerService;
import com.kwai.network.core.RiaidMediaPlayer;

import java.util.Date;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class TaskCallbackWrapper
  implements androidx.media3.common.util.ListenerSet.Event, zo.a_2, SettableFuture.Listener, Continuation, MediaPlayerService.Player.OnVideoSizeChangedListener
{
  // Selects which call the shared callback methods make.
  public final int kind;
  /**
   * Owner and argument are re-cast on every call, so wrong types surface only when a mismatched
   * method runs.
   */
  public final Object owner;
  public final Object argument;
  
  public TaskCallbackWrapper(int kind, Object owner, Object argument)
  {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }
  
  /**
   * Both fetch results are passed to yo.a in the order received, after the yo owner and zo
   * argument.
   */
  public void a(FetchResult firstFetchResultMediationId, FetchResult firstFetchResultInstanceId)
  {
    yo.a((yo)owner, (zo)argument, firstFetchResultMediationId, firstFetchResultInstanceId);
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
  
  public void onComplete(Object result, Throwable error)
  {
    switch (this.kind)
    {
    // Kinds 4 and 5 both expect a Boolean result. Every other kind, including 0 to 3, takes the
    // default and expects a NetworkResult with a SettableFuture argument.
    case 4: 
      e3_2.b((e3_2)owner, (com.fyber.fairbid.q_2)argument, (Boolean)result, error);
      return;
    case 5: 
      AdapterPool.a((AdapterPool)owner, (NetworkAdapter)argument, (Boolean)result, error);
      return;
    default: 
      t7_2.a((t7_2)owner, (SettableFuture)argument, (NetworkResult)result, error);
      return;
    }
  }
  
  // Records the outcome of a finished fetch in the metadata preferences.
  public Object then(Task task)
  {
    // The handler owns the metadata object h, whose lock b guards every preference edit below.
    com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2)this.owner;
    Date fetchTime = (Date)this.argument;
    int[] ignored = com.google.firebase.remoteconfig.internal.b_2.k;
    handler.getClass();
    // On success the status is written as -1, and the time comes from the captured Date, not from
    // the clock at completion.
    if (task.isSuccessful())
    {
      com.google.firebase.remoteconfig.internal.c_2 metadata = handler.h;
      // Holding metadata.b serialises this edit with any other writer locking the same object, so
      // the status and time land together in one edit.
      synchronized (metadata.b)
      {
        // Example: a Date whose getTime is 1000 stores last_fetch_time_in_millis as 1000. apply
        // queues the write asynchronously and reports no failure.
        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
      }
    }
    else
    {
      Exception exception = task.getException();
      // A failed task with a null exception writes nothing, so the previous status stays in place.
      if (exception != null)
      {
        com.google.firebase.remoteconfig.internal.c_2 metadata;
        // Throttled fetches are recorded as status 2, every other exception as status 1.
        if ((exception instanceof FirebaseRemoteConfigFetchThrottledException))
        {
          metadata = handler.h;
          synchronized (metadata.b)
          {
            // Only the status changes on failure; last_fetch_time_in_millis keeps its earlier
            // value.
            metadata.a.edit().putInt("last_fetch_status", 2).apply();
          }
        }
        else
        {
          metadata = handler.h;
          synchronized (metadata.b)
          {
            metadata.a.edit().putInt("last_fetch_status", 1).apply();
          }
        }
      }
    }
    // The task is returned unchanged, so any continuation chained after this one sees the same
    // result or failure.
    return task;
  }
  
  /**
   * The source player and the four ints are forwarded in order to the player held as owner, with
   * the stored size listener first.
   */
  public void onVideoSizeChanged(MediaPlayerService.Player source, int first, int second, int third, int fourth)
  {
    ((RiaidMediaPlayer)owner).onVideoSizeEvent((MediaPlayerApi.OnVideoSizeListener)argument, source, first, second, third, fourth);
  }
}
