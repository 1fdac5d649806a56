package com.kwai.network.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NodeUtils {

    /**
     * Reads an array of [x, y] pairs, each scaled.
     */
    public static List<PointF> jsonToPoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Pairs are read until an element that isn't an array; anything left then makes endArray
        // throw. E.g. [[1,2,9],[3,4]] at scale 2 gives (2,4) and (6,8).
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }

    /**
     * Fills the params into the tracking url and queues it for AllianceTrackManager.
     */
    public static void sendTrackRequest(TrackRequest request, Map<String, String> params) {
        String url = request.getUrl();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                // Keys are replaced as plain text, not patterns, in map order; a null value leaves
                // its key in the url.
                url = url.replace(param.getKey(), param.getValue());
            }
        }
        AllianceTrackManager.INSTANCE.eventStore.put(new TrackEvent(new TrackRequest(url), null));
        AllianceTrackManager.INSTANCE.flush();
    }

    /**
     * Group 1 is the name between ${ and }; a name can't contain }.
     */
    private static final Pattern VALUE_HOLDER = Pattern.compile("\\$\\{([^}]*)\\}");

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static void log(@Nullable LogService logger, String message) {
        if (logger != null) {
            logger.info(message);
        }
    }

    public static void warn(@Nullable LogService logger, String message) {
        if (logger != null) {
            logger.warn(message);
        }
    }

    public static void logError(@Nullable LogService logger, String message) {
        if (logger != null) {
            logger.error(message);
        }
    }

    @Nullable
    public static LogService getLogger(@NonNull AdTemplate<?> node) {
        return node.getService(LogService.class);
    }

    public static String listToString(@Nullable List<?> list) {
        return String.valueOf(list);
    }

    // ---- sizes ----

    public static int toPixels(@NonNull Context context, float dp) {
        // Rounded to the nearest px: 10 dp at density 2.75 gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Copies a size from the template into the layout, the fixed value turned into px.
     */
    public static void applySize(@NonNull Context context, @NonNull SizeSpec spec, @Nullable SizeValue size) {
        if (size != null) {
            spec.mode = size.mode;
            // Mode 0 is a fixed size in dp; other modes carry no value. A null size leaves the
            // spec as it was.
            spec.value = size.mode == 0 ? toPixels(context, size.value) : 0;
        }
    }

    public static int clampSize(int size, int max) {
        // Caps the size only; there is no lower bound here.
        return Math.min(size, max);
    }

    /**
     * A fixed or a filling size is known before the content is measured; a wrapping one is not.
     */
    public static boolean isExactMode(@NonNull SizeSpec spec) {
        // Mode -2 wraps the content.
        return spec.mode != -2;
    }

    public static int applyMode(int offered, @NonNull SizeSpec spec) {
        // A fixed size keeps its own value whether more or less is offered.
        return spec.mode == 0 ? spec.value : offered;
    }

    /**
     * The size taken after the content is measured: a wrapping size takes the content, at most
     * what is offered.
     */
    public static int resolveSize(@NonNull SizeSpec spec, int content, int offered) {
        // E.g. wrapping content of 300 with 200 offered takes 200.
        return spec.mode == -2 ? Math.min(content, offered) : applyMode(offered, spec);
    }

    public static int verticalShadow(@NonNull Shadow shadow) {
        // E.g. blur 4 and offsetY -3 give 7; the offset counts whichever way it points.
        return shadow.blurRadius + Math.abs(shadow.offsetY);
    }

    /**
     * The size with the shadow's room added on every side.
     */
    @NonNull
    public static PixelSize applyShadowToSize(@NonNull PixelSize size, @Nullable Shadow shadow) {
        if (shadow == null) {
            return size;
        }
        // E.g. 100×50 with horizontal room 5 and vertical room 7 gives 110×64.
        return new PixelSize(size.width + ShadowView.getHorizontalPadding(shadow) * 2,
                size.height + verticalShadow(shadow) * 2);
    }

    /**
     * The bounds moved out by the shadow's room, so the shadow fits around the node.
     */
    @NonNull
    public static Rect applyShadowToRect(@NonNull Rect bounds, @Nullable Shadow shadow) {
        if (shadow == null) {
            return bounds;
        }
        int horizontal = ShadowView.getHorizontalPadding(shadow);
        int vertical = verticalShadow(shadow);
        // All four edges shift by the room, so the rect moves up and left and keeps its size:
        // (10,10,50,50) with room 4 and 3 gives (6,7,46,47).
        return new Rect(bounds.left - horizontal, bounds.top - vertical, bounds.right - horizontal, bounds.bottom - vertical);
    }

    // ---- views ----

    public static void setLayoutSize(@Nullable View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet in a layout has no params; it gets frame params of the given size.
        if (params == null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        } else {
            params.width = width;
            params.height = height;
            // Set again so the view lays out anew with the changed size.
            view.setLayoutParams(params);
        }
    }

    public static void moveTo(@Nullable View view, int left, int top) {
        // Views without margin params are not moved.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = left;
            params.topMargin = top;
            view.setLayoutParams(params);
        }
    }

    public static void resetLayout(@NonNull View view) {
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void setSpacing(@NonNull View view, int left, int right, int top, int bottom) {
        // The view must already hold margin params; otherwise this throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setMargins takes left, top, right, bottom, not this method's order.
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public static void applyPadding(@NonNull View view, @NonNull Spacing padding) {
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    /**
     * Adds a view of the node to a parent, unless it already has one.
     */
    public static void addView(@NonNull AdTemplate<?> node, @NonNull ViewGroup parent, @Nullable View view) {
        // A view that already has a parent stays there; it is not moved to this parent.
        if (view != null && view.getParent() == null) {
            parent.addView(view);
        }
    }

    public static void removeFromParent(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void clearChildren(@NonNull ViewGroup group) {
        group.removeAllViews();
    }

    public static void prepareShadowView(@NonNull ShadowView shadowView) {
        shadowView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void attachShadow(@NonNull AdTemplate<?> node, @Nullable FrameLayout container, @NonNull ShadowView shadowView) {
        if (container != null) {
            addView(node, container, shadowView);
        }
    }

    /**
     * Places the node's view in the parent at the node's bounds and size. With a shadow, the
     * shadow's container goes there instead, moved out by the shadow's room, with the view inside.
     */
    public static void placeNodeView(@NonNull AdTemplate<?> node, @NonNull ViewGroup parent, @NonNull View view) {
        Shadow shadow = node.params.state.shadow;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(node.size.width, node.size.height);
        // The shadow path needs both a container and a shadow; with either missing, the view goes
        // straight into the parent.
        if (node.container != null && shadow != null) {
            int horizontal = ShadowView.getHorizontalPadding(shadow);
            int vertical = verticalShadow(shadow);
            // Skipped when the container already has a parent; moveTo then shifts it only if it
            // has margin params.
            addView(node, parent, node.container);
            // The container sits out by the room and the view in by the same room, so the view
            // lands on its bounds: left 20 with room 5 puts the container at 15 and the view at
            // 20.
            moveTo(node.container, node.bounds.left - horizontal, node.bounds.top - vertical);
            params.setMargins(horizontal, vertical, 0, 0);
            node.container.addView(view, params);
        } else {
            params.setMargins(node.bounds.left, node.bounds.top, 0, 0);
            // No parent check here: a view that already has a parent makes addView throw.
            parent.addView(view, params);
        }
    }

    /**
     * Shows the state's opacity and visibility on the view.
     */
    public static void applyStyle(@Nullable View view, @Nullable LayoutState style, @Nullable Shadow shadow) {
        if (view != null && style != null) {
            view.setAlpha(style.alpha);
            // INVISIBLE still takes its space in the layout.
            view.setVisibility(style.hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    // ---- template data ----

    @Nullable
    public static SlideState parseTouch(@NonNull TouchTemplate touch) {
        SlideState state = new SlideState();
        state.direction = touch.direction;
        state.payload = touch.event;
        return state;
    }

    @Nullable
    public static MaterialInfo toMaterialInfo(@Nullable IntArrayMessage keys) {
        if (keys == null) {
            return null;
        }
        MaterialInfo info = new MaterialInfo();
        // The array is shared, not copied.
        info.types = keys.values;
        return info;
    }

    @NonNull
    public static String resolve(@Nullable DataBinder binder, @Nullable String value) {
        if (value == null) {
            // Null resolves to empty, never to null.
            return "";
        }
        return binder == null ? value : binder.resolve(value);
    }

    /**
     * Replaces each ${name} in text by the variable of that name; an unknown name becomes empty.
     */
    public static String resolveValue(@NonNull Map<String, String> variables, @Nullable String text) {
        if (text == null) {
            // Unlike resolve, null text stays null.
            return null;
        }
        Matcher matcher = VALUE_HOLDER.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value = variables.get(matcher.group(1));
            // Values are quoted so $ and \ stay literal: price "$5" turns "Only ${price}" into
            // "Only $5".
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Attribute 1 of a view is its text; other views and attributes have none.
     */
    @Nullable
    public static Object readAttribute(int viewKey, int attribute, @NonNull AdTemplate<?> node) {
        View view = node.getView();
        // The text comes back as the view's CharSequence, not a String.
        return attribute == 1 && view instanceof TextView ? ((TextView) view).getText() : null;
    }

    // ---- item lists ----

    public static final class CountsResult {
        public final int count;

        public CountsResult(int count) {
            this.count = count;
        }
    }

    /**
     * Items from the index to the end of the list.
     */
    @NonNull
    public static CountsResult countOf(int index, int size) {
        // Never negative: index 2 of 5 gives 3, and index 7 of 5 gives 0.
        return new CountsResult(Math.max(size - index, 0));
    }

    @Nullable
    public static AdViewItem findItem(int position, @NonNull AdModel.Template template) {
        int index = template.index + position;
        // Position counts from template.index; a negative position or one past the end gives null.
        return position >= 0 && index < template.items.size() ? template.items.get(index) : null;
    }

    // ---- video ----

    /**
     * How long the video of a video node has played; with type 1 its finished loops count too.
     */
    public static long getPlayDuration(int viewKey, int type, @NonNull AdTemplate<?> node) {
        if (!(node instanceof VideoNode) || ((VideoNode) node).videoView == null) {
            return 0;
        }
        VideoNode.LoopingVideoView video = ((VideoNode) node).videoView;
        long position = video.getPosition();
        // E.g. 2 loops of 10000 plus position 3000 gives 23000 with type 1, and 3000 otherwise.
        return type == 1 ? video.getLoopingCount() * video.getDuration() + position : position;
    }

    // ---- images ----

    /**
     * High-quality images are preferred on screens of xxhdpi and above.
     */
    public static boolean preferHighQuality() {
        // Reads the system display, not that of any given context.
        return Resources.getSystem().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XXHIGH;
    }

    /**
     * 1 fits the image inside the view, 2 crops it to fill the view, 3 centres it without scaling;
     * anything else stretches it to the view.
     */
    @NonNull
    public static ImageView.ScaleType parseScaleType(int scaleType) {
        switch (scaleType) {
            case 1:
                return ImageView.ScaleType.FIT_CENTER;
            case 2:
                return ImageView.ScaleType.CENTER_CROP;
            case 3:
                return ImageView.ScaleType.CENTER;
            default:
                return ImageView.ScaleType.FIT_XY;
        }
    }

    /**
     * A size in dp as pixels; a size of 0 or less gives the fallback.
     */
    public static int resolveDimension(@NonNull ServiceProvider host, float dp, int fallback) {
        // Uses the system density: 12 dp at density 3 gives 36, and 0 or less gives the fallback.
        return dp > 0 ? Math.round(dp * Resources.getSystem().getDisplayMetrics().density) : fallback;
    }
}
