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

/**
 * Text view whose paint has anti-aliasing turned on in the constructor.
 */
public class MatchingTextView extends AppCompatTextView {

    @Nullable
    public Spannable spannable;

    public MatchingTextView(@NonNull final Context context) {
        super(context);
        this.getPaint().setAntiAlias(true);
    }

    /**
     * For each item whose key occurs in im and which has a template, the template's view is
     * rendered to a bitmap and stored in count (null when no view is made). Returns the last such
     * item whose first match ends at the end of im, or null.
     */
    @Nullable
    public static PendingRequest findMatchedItem(final MatchingTextView textView, @Nullable final List<PendingRequest> items,
            @NonNull final Context lastChild, @NonNull final String im,
            @NonNull final Map<PendingRequest, Bitmap> count, final ServiceProvider engine, final PixelSize config) {
        PendingRequest maxItem = null;
        if (MathUtils.isNotEmpty(items)) {
            for (final PendingRequest item : items) {
                if (item == null || TextUtils.isEmpty(item.key) || !im.contains(item.key)) {
                    continue;
                }
                final AdViewStyle template = item.response;

                if (template == null) {
                    continue;
                }
                final Map id = new HashMap<>();
                final AdTemplate node = new NodeBuilder().build(lastChild, engine, config, template, id);
                final View view = new ViewInflater().inflate(lastChild, node);
                Bitmap redDotDrawable = null;
                if (view != null) {
                    // Unspecified measure specs let the view take its natural size before the
                    // drawing cache is captured.
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    view.buildDrawingCache();
                    redDotDrawable = view.getDrawingCache();
                }
                count.put(item, redDotDrawable);

                final int key = im.indexOf(item.key);
                // 只记录位于文本末尾的匹配项
                if ((key + item.key.length()) >= im.length()) {
                    maxItem = item;
                }
            }
            return maxItem;
        }

        return maxItem;

    }


    @Nullable
    public Spannable getSpannable() {
        return spannable;
    }

}
