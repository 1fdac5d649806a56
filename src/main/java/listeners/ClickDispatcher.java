/*
 * One OnClickListener type serves several click targets. kind, fixed at construction, decides how
 * target is cast and which handler receives the click, so target must have the type that kind
 * expects or the cast throws ClassCastException. Kind 0 reports a native ad click and opens its
 * landing page, and kind 2 runs a permission dialog's listener and then closes the dialog. The
 * other kinds pass the target and the clicked view to static methods of their own classes.
 */
package listeners;

import android.view.View;

import com.jallazo.source.inmobi.InMobiNativeItem;
import com.fyber.fairbid.ak;
import com.fyber.fairbid.jj;
import com.fyber.fairbid.kj;
import com.fyber.fairbid.vd_2;
import com.fyber.fairbid.x8_2;
import com.inmobi.media.k2_2;
import com.inmobi.media.o8_2;

import app.ui.main.NotifyPermissionDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 8 each have a case; any other value, negative ones included, falls to the
        // default branch.
        switch (kind) {
            case 0:
                InMobiNativeItem item = (InMobiNativeItem)target;
                item.nativeAd.reportAdClickAndOpenLandingPage();
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, view);
                return;
            case 2:
                NotifyPermissionDialog dialog = (NotifyPermissionDialog) target;
                View.OnClickListener listener = dialog.onClickListener;
                // The dialog's listener is optional, but the dialog is dismissed either way, after
                // the listener has run.
                if (listener != null) {
                    listener.onClick(view);
                }

                dialog.dismiss();
                return;
            case 3:
                ak.a((ak)target, view);
                return;
            case 4:
                jj.a((jj)target, view);
                return;
            case 5:
                kj.a((kj)target, view);
                return;
            case 6:
                vd_2.c((vd_2)target, view);
                return;
            case 7:
                x8_2.a((x8_2)target, view);
                return;
            case 8:
                k2_2.a((k2_2)target, view);
                return;
            default:
                o8_2.a((o8_2)target, view);
        }
    }
}
