/*
 * Captures the details of one load failure at construction, so invoke can replay the same event to
 * every registered listener with identical arguments.
 */
package app.ads.callbacks;

import java.io.IOException;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Reports a failed load (its request, response, exception and whether it was cancelled) to each
 * listener.
 */
public final class FailedFetchCallback
  implements androidx.media3.common.util.ListenerSet.Event
{
  public final AnalyticsListener.EventTime eventTime;
  public final LoadEventInfo request;
  public final MediaLoadData response;
  public final IOException exception;
  /**
   * Passed through unchanged as the last onLoadError argument.
   */
  public final boolean wasCanceled;
  
  /**
   * Stores references only, so the same exception and info objects are shared by every listener
   * that invoke reaches.
   */
  public FailedFetchCallback(AnalyticsListener.EventTime eventTime, LoadEventInfo request, MediaLoadData response, IOException exception, boolean wasCanceled)
  {
    this.eventTime = eventTime;
    this.request = request;
    this.response = response;
    this.exception = exception;
    this.wasCanceled = wasCanceled;
  }
  
  /**
   * The arguments follow onLoadError's order: event time, load info, media data, exception, then
   * the cancel flag.
   */
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).onLoadError(eventTime, request, response, exception, wasCanceled);
  }
}
