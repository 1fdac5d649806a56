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
  public final boolean value;
  
  public FailedFetchCallback(AnalyticsListener.EventTime listener, LoadEventInfo request, MediaLoadData response, IOException exception, boolean value)
  {
    this.eventTime = listener;
    this.request = request;
    this.response = response;
    this.exception = exception;
    this.value = value;
  }
  
  public void invoke(Object listener)
  {
    ((AnalyticsListener)listener).onLoadError(eventTime, request, response, exception, value);
  }
}
