package androidx.activity;

import com.norvetra.light.led.light.tools.utils.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions on c, picked by the opcode b given at construction.
 */
public final class ReportOrClearFunction implements Function0<Unit> {
    public final int b;
    public final Object c;

    public ReportOrClearFunction(Object target, int opcode) {
        this.b = opcode;
        this.c = target;
    }

    @Override
    public final Unit invoke() {
        switch (b) {
            case 0: {
                androidx.activity.ComponentActivity activity =
                        (androidx.activity.ComponentActivity) c;
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            // Any opcode other than 0 takes this branch, so c must then be a ValueHolder or the
            // cast throws.
            default: {
                ((ValueHolder) c).value = null;
                return Unit.INSTANCE;
            }
        }
    }
}
