package com.kwai.network.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * skip() keeps going until the requested count is reached or the stream ends.
 */
public class FullySkippingInputStream extends FilterInputStream {
    public FullySkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long bytes) throws IOException {
        long totalBytesSkipped = 0;
        while (totalBytesSkipped < bytes) {
            long bytesSkipped = in.skip(bytes - totalBytesSkipped);
            // When the wrapped skip makes no progress, reading one byte tells a stall apart from
            // end of stream. A result of -1 stops the loop.
            if (bytesSkipped == 0) {
                int b = read();
                if (b < 0) {
                    break;
                } else {
                    bytesSkipped = 1;
                }
            }
            totalBytesSkipped += bytesSkipped;
        }
        // Less than requested only at end of stream. Zero or a negative count returns 0.
        return totalBytesSkipped;
    }
}
