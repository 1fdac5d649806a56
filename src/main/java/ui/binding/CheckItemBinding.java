/*
 * Inflates or wraps a list-row layout whose root is a ConstraintLayout and finds its check box,
 * two frames, four icons, an info row and two text views. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order. The first missing child stops the chain and
 * raises a NullPointerException naming that child's resource. The resulting object only holds view
 * references and exposes the root through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetra.light.led.light.tools.R;

/**
 * An instance is only as complete as bind made it, because bind builds one only after every
 * required child was found, so every field is non-null.
 */
public final class CheckItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * Stores the references as given without checking them; the textName and textDescription
     * arguments end up in titleText and descText.
     */
    public CheckItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox, @NonNull FrameLayout frameTop, @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull FrameLayout frameBottom, @NonNull LinearLayout infoRow, @NonNull TextView textName, @NonNull TextView textDescription) {
        this.root = root;
        this.checkBox = checkBox;
        this.frameTop = frameTop;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.frameBottom = frameBottom;
        this.infoRow = infoRow;
        this.titleText = textName;
        this.descText = textDescription;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the same object bind received as rootView, cast to ConstraintLayout.
        return root;
    }

    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params that fit it, but with
        // attachToRoot false; attaching is done by addView below, so parent must be non-null
        // whenever attachToParent is true.
        View v = inflater.inflate(R.layout.a4, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static CheckItemBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so after a failure it still holds the ID that
        // returned null; for example, if gc is found but kz is not, the exception names kz.
        int id = R.id.gc;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.kz;
            FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
            if (frameTop != null) {
                id = R.id.r0;
                ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
                if (iconOne != null) {
                    id = R.id.r1;
                    ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                    if (iconTwo != null) {
                        id = R.id.r2;
                        ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
                        if (iconThree != null) {
                            id = R.id.r4;
                            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
                            if (iconFour != null) {
                                id = R.id.ro;
                                FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
                                if (frameBottom != null) {
                                    id = R.id.sf;
                                    LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
                                    if (infoRow != null) {
                                        id = R.id.sh;
                                        // The view with ID sh must be present for bind to succeed,
                                        // although the binding has no field for it.
                                        LinearLayout check = ViewBindings.findChildViewById(rootView, id);
                                        if (check != null) {
                                            id = R.id.a1j;
                                            TextView textName = ViewBindings.findChildViewById(rootView, id);
                                            if (textName != null) {
                                                id = R.id.a22;
                                                TextView textDescription = ViewBindings.findChildViewById(rootView, id);
                                                if (textDescription != null) {
                                                    // rootView must itself be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    return new CheckItemBinding((ConstraintLayout) rootView, checkBox, frameTop, iconOne, iconTwo, iconThree, iconFour, frameBottom, infoRow, textName, textDescription);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the numeric id is turned into its full
        // resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
