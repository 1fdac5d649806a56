package app.ads.callbacks;

import java.io.IOException;

import app.ads.callbacks.b_2;

/**
 * Only the response is kept; request, exception and flag are dropped.
 */
public final class FailedFetchCallback
  implements j1.m_2.a_2
{
  public final w1.u_2 response;
  
  public FailedFetchCallback(b_2.a_2 listener, w1.r_2 request, w1.u_2 response, IOException exception, boolean value)
  {
    this.response = response;
  }
  
  public void invoke(Object listener)
  {
    ((b_2)listener).b(response);
  }
}
