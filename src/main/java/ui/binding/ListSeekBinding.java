/*
 * Inflates or wraps a layout with a ConstraintLayout root holding an image, two linear panels, a
 * RecyclerView, a SeekBar and a title text view. Both inflate overloads hand the new view to bind,
 * which looks up the children in a fixed nested order. The first missing child ends the chain with
 * a NullPointerException naming its resource. The title is required but not stored, and the other
 * five children plus the root become fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetra.light.led.light.tools.R;

public final class ListSeekBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Assigns the references directly with no checks; bind is what ensures each one was found.
     */
    public ListSeekBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel, @NonNull RecyclerView list, @NonNull SeekBar seekBar) {
        this.root = root;
        this.image = image;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.list = list;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ListSeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is a separate addView, which
        // needs a non-null parent.
        View v = inflater.inflate(R.layout.a3, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ListSeekBinding bind(@NonNull View rootView) {
        // The order is qs, sd, sl, xj, xn, then the title; id always holds the ID of the current
        // lookup.
        int id = R.id.qs;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.sd;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel != null) {
                id = R.id.sl;
                LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
                if (rightPanel != null) {
                    id = R.id.xj;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.xn;
                        SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                        if (seekBar != null) {
                            // The title ID comes from another library's R class, so the layout
                            // must reuse that ID for bind to succeed.
                            id = com.fyber.fairbid.sdk.R.id.tv_title;
                            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (mTvTitle != null) {
                                // rootView must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new ListSeekBinding((ConstraintLayout) rootView, image, leftPanel, rightPanel, list, seekBar);
                            }
                        }
                    }
                }
            }
        }

        // If, say, the RecyclerView lookup fails, id is still xj, and that resource name ends up
        // in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
