package androidx.activity;

import com.norvetra.light.led.light.tools.utils.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions on target, picked by the kind given at construction.
 */
public final class ReportOrClearFunction implements Function0<Unit> {
    /**
     * kind 0 reports fully drawn on a ComponentActivity target; every other kind clears a
     * ValueHolder.
     */
    public final int kind;
    public final Object target;

    public ReportOrClearFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                ((ComponentActivity) target).reportFullyDrawn();
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch, so target must then be a ValueHolder or the
            // cast throws.
            default: {
                ((ValueHolder) target).value = null;
                return Unit.INSTANCE;
            }
        }
    }
}
