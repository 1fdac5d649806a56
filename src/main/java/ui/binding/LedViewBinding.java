/*
 * Inflates or wraps a layout whose FrameLayout root holds a LedCircleView with ID s2. bind casts
 * the root, finds the LED view and throws a NullPointerException naming s2 if it is missing. root
 * and container refer to one object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetra.light.led.light.tools.R;
import com.norvetra.light.led.light.tools.led.LedCircleView;

public final class LedViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LedCircleView ledView;

    /**
     * root and container are separate fields, but bind passes the same FrameLayout to both.
     */
    public LedViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout container, @NonNull LedCircleView ledView) {
        this.root = root;
        this.container = container;
        this.ledView = ledView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.gh, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static LedViewBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even if the LED view exists.
        FrameLayout container = (FrameLayout) rootView;
        int id = R.id.s2;
        LedCircleView led = ViewBindings.findChildViewById(rootView, id);
        if (led == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root FrameLayout fills both the root and container slots.
        return new LedViewBinding(container, container, led);
    }
}
