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

import binding.Binding;
import binding.Bindings;

import com.norvetra.light.led.light.tools.R;

/**
 * Exposes two buttons and the card only. A guideline and two text views must exist in the layout
 * but are not stored.
 */
public final class DialogBinding implements Binding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final CardView cardView;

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
        // Inflated unattached and added manually, so the returned binding always wraps the layout
        // root; parent must be non-null when attaching.
        View v = inflater.inflate(R.layout.f_, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id = R.id_2.fp;
        Button btnOk = Bindings.findChildView(id, rootView);
        if (btnOk != null) {
            // The cancel button, description and title ids come from another package's R class, so
            // the layout must declare those exact id names.
            id = com.fyber.fairbid.sdk.R.id_2.btn_cancel;
            Button btnCancel = Bindings.findChildView(id, rootView);
            if (btnCancel != null) {
                id = R.id_2.ld;
                // The guideline is required only for presence; a layout without it fails to bind.
                Guideline view = Bindings.findChildView(id, rootView);
                if (view != null) {
                    id = R.id_2.rp;
                    CardView cardView = Bindings.findChildView(id, rootView);
                    if (cardView != null) {
                        id = com.fyber.fairbid.sdk.R.id_2.tv_desc;
                        TextView tvDesc = Bindings.findChildView(id, rootView);
                        if (tvDesc != null) {
                            id = com.fyber.fairbid.sdk.R.id_2.tv_title;
                            TextView tvTitle = Bindings.findChildView(id, rootView);
                            if (tvTitle != null) {
                                return new DialogBinding((ConstraintLayout) rootView, btnOk, btnCancel, cardView);
                            }
                        }
                    }
                }
            }
        }

        // id holds the first missing view's id, because each lookup sets it first.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
