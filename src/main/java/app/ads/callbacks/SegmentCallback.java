package app.ads.callbacks;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import app.ads.callbacks.b_2;

/**
 * Holds a start and end time; a passes both, while invoke for non-zero kinds passes only the
 * start.
 */
public final class SegmentCallback
  implements j1.m_2.a_2, gc_2.a_2
{
  // Selects which call the shared callback method makes.
  public final int kind;
  public final Object owner;
  public final int index;
  public final long startTime;
  public final long endTime;
  
  public SegmentCallback(Object owner, int index, long startTime, long endTime, int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.index = index;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  public void a(Object value)
  {
    r0_2.F((s0_2.a_2)owner, index, startTime, endTime, (s0_2)value);
  }
  
  public void invoke(Object listener)
  {
    switch (this.kind)
    {
    case 0: 
      ((b_2)listener).getClass();
      return;
    default: 
      // Owner must be a b_2.a_2 here, although a casts it to s0_2.a_2.
      b_2.a_2 source = (b_2.a_2)this.owner;
      long start = startTime;
      ((b_2)listener).d(source, index, start);
      return;
    }
  }
}
