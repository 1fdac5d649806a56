// Stand-in for AppLovin's merged click lambdas com.applovin.impl.mediation.debugger.ui.testmode.b_2; kind 2 is the permission dialog's second button, which closes it.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class b_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) ((DialogFragment) target).dismiss();
    }
}
