/*
 * Log sink that holds a PrintWriter and passes null to the base sink constructor.
 */
package com.kwai.network.core;

import java.io.PrintWriter;

public class WriterLogSink extends BaseLogSink {
   public final PrintWriter writer;

   public WriterLogSink(PrintWriter writer) {
      super(null);
      this.writer = writer;
   }
}
