package app.ads.callbacks;

import app.ads.callbacks.b_2;

/**
 * The listener and value arguments are not stored; only kind is kept.
 */
public final class SwitchCallback
  implements j1.m_2.a_2
{
  // Selects which call the shared callback method makes.
  public final int kind;
  
  public SwitchCallback(b_2.a_2 listener, int value, int kind) {
      this.kind = kind;
  }
  
  public void invoke(Object listener)
  {
    // Both branches only null-check the listener, so kind has no effect here.
    switch (this.kind)
    {
      case 0: 
      ((b_2)listener).getClass();
      return;
      default: 
      ((b_2)listener).getClass();
      return;
    }
  }
}
