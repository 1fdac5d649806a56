/*
 * A text view with antialiased paint and an optional Spannable, plus a static helper. For request
 * items whose key occurs in a string, the helper builds a node from the item's template, inflates
 * it, renders it into a bitmap through the drawing cache, and picks the item whose key ends the
 * text.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchingTextView extends AppCompatTextView {

    @Nullable
    public Spannable spannable;

    public MatchingTextView(@NonNull final Context context) {
        super(context);
        this.getPaint().setAntiAlias(true);
    }

    /**
     * For each item whose key occurs in text and which has a template, the template's view is
     * rendered to a bitmap and stored in bitmaps (null when no view is made). Returns the last such
     * item whose first match ends at the end of text, or null.
     */
    @Nullable
    public static PendingRequest findMatchedItem(final MatchingTextView textView, @Nullable final List<PendingRequest> items,
            @NonNull final Context context, @NonNull final String text,
            @NonNull final Map<PendingRequest, Bitmap> bitmaps, final ServiceProvider provider, final PixelSize size) {
        PendingRequest matchedItem = null;
        if (NodeUtils.isNotEmpty(items)) {
            for (final PendingRequest item : items) {
                // Null items, empty keys and keys absent from text are skipped before any view is
                // built.
                if (item == null || TextUtils.isEmpty(item.key) || !text.contains(item.key)) {
                    continue;
                }
                final AdViewStyle template = item.response;

                if (template == null) {
                    continue;
                }
                final Map nodes = new HashMap<>();
                // The nodes map is handed to the builder to fill and is discarded after this item.
                final AdTemplate node = new NodeBuilder().build(context, provider, size, template, nodes);
                final View view = new ViewInflater().inflate(context, node);
                Bitmap bitmap = null;
                if (view != null) {
                    // UNSPECIFIED lets the view take its natural size, and it is laid out at the
                    // origin with that size before the drawing cache is built.
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    view.buildDrawingCache();
                    bitmap = view.getDrawingCache();
                }
                // The entry is stored even when the bitmap is null, and an item already in the map
                // is overwritten.
                bitmaps.put(item, bitmap);

                // Only the first occurrence counts. Example: "ab[x]" with key "[x]" gives
                // 2+3=5>=5, a match; "[x]ab[x]" gives 0+3=3<8, no match, even though the key also
                // ends the text.
                final int index = text.indexOf(item.key);
                // 只记录位于文本末尾的匹配项
                if ((index + item.key.length()) >= text.length()) {
                    matchedItem = item;
                }
            }
            // Null when no item qualifies or when items is null or empty.
            return matchedItem;
        }

        return matchedItem;

    }


    @Nullable
    public Spannable getSpannable() {
        return spannable;
    }

}
