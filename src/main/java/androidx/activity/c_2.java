package androidx.activity;

import com.norvetra.light.led.light.tools.utils.ValueHolder;

import functions.ValueSupplier;

import results.NoResult;

/**
 * Runs one of two actions on c, picked by the opcode b given at construction.
 */
public final class c_2 implements ValueSupplier {
    public final int b;
    public final Object c;

    public c_2(Object target, int opcode) {
        this.b = opcode;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0: {
                androidx.activity.ComponentActivity activity =
                        (androidx.activity.ComponentActivity) c;
                return androidx.activity.ComponentActivity.c(activity);
            }
            // Any opcode other than 0 takes this branch, so c must then be a ValueHolder or the
            // cast throws.
            default: {
                ((ValueHolder) c).value = null;
                return NoResult.INSTANCE;
            }
        }
    }
}
