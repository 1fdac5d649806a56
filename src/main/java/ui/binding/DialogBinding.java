/*
 * Inflates or wraps a dialog layout with a ConstraintLayout root and checks that its two buttons,
 * a guideline, a card view and two text views exist. The inflate overloads pass the new view to
 * bind, which searches for each child in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only the root, both buttons and the card are kept as fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetra.light.led.light.tools.R;

public final class DialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final CardView cardView;

    /**
     * The constructor trusts its caller; bind is the path that guarantees each argument was found.
     */
    public DialogBinding(@NonNull ConstraintLayout root, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull CardView cardView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater gets the parent only to size layout params, and the view is added by hand
        // below; attachToParent true with a null parent fails at addView.
        View v = inflater.inflate(R.layout.f_, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // IDs here come from both the app's R class and another library's R class, so the layout
        // must use those shared IDs; the guideline, description and title must also exist before
        // bind succeeds.
        int id = R.id.fp;
        Button btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk != null) {
            id = com.fyber.fairbid.sdk.R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.ld;
                Guideline view = ViewBindings.findChildViewById(rootView, id);
                if (view != null) {
                    id = R.id.rp;
                    CardView cardView = ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = com.fyber.fairbid.sdk.R.id.tv_desc;
                        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                        if (tvDesc != null) {
                            id = com.fyber.fairbid.sdk.R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // Only the card and the two buttons are kept; the other found
                                // views are dropped after the presence check.
                                return new DialogBinding((ConstraintLayout) rootView, btnOk, btnCancel, cardView);
                            }
                        }
                    }
                }
            }
        }

        // id still holds the ID of the first lookup that returned null, which names the missing
        // view in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
