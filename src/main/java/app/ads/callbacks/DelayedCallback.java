package app.ads.callbacks;

import app.ads.callbacks.b_2;

/**
 * Only callback is kept; the listener and timestamp arguments are dropped.
 */
public final class DelayedCallback
  implements j1.m_2.a_2
{
  public final Object callback;

  public DelayedCallback(b_2.a_2 listener, Object callback, long timestamp) {
      this.callback = callback;
  }
  
  public void invoke(Object listener)
  {
    ((b_2)listener).getClass();
  }
}
