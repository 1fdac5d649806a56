/*
 * Maps a touch on a MatchingTextView to the character under it and fires the first ClickableSpan
 * found there. It returns true only when a span handled the touch.
 */
package com.kwai.network.core;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class ClickableTextTouchHandler {

    @NonNull
    public final MatchingTextView textView;

    public ClickableTextTouchHandler(@NonNull MatchingTextView textView) {
        this.textView = textView;
    }

    public boolean handleTouch(MotionEvent event) {
        MatchingTextView widget = textView;
        if (widget != null) {
            Spanned buffer = widget.getSpannable();
            if (buffer != null && event != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by subtracting padding and
                // adding scroll. A tap at x=50 with 10 left padding and 5 horizontal scroll lands
                // at layout x=45.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // getOffsetForHorizontal returns the nearest offset on the line, so a tap beyond
                // the text on a line resolves to an offset near the line's end.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // An empty range at off returns the spans touching that offset, and only the first
                // of them is clicked.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    link[0].onClick(widget);
                    return true;
                }
            }
        }
        return false;
    }
}
