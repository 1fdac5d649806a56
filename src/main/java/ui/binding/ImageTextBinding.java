/*
 * Inflates or wraps a layout whose ConstraintLayout root must contain an image view with ID qn and
 * a text view with ID qo. bind checks each child in turn and throws a NullPointerException naming
 * the first missing one. The binding keeps only the root, so callers reach the children through
 * it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetra.light.led.light.tools.R;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The only state is the root.
     */
    public ImageTextBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.a2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Each lookup fails on its own here instead of in a nested chain, but the outcome matches:
        // qn is checked before qo.
        int id = R.id.qn;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.qn);
        if (imageView == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.qo;
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.qo);
        if (textView == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Both children are confirmed present but not stored; rootView must be a ConstraintLayout
        // or the cast throws.
        return new ImageTextBinding((ConstraintLayout) rootView);
    }
}
