package androidx.activity;

import androidx.activity.result.e;

import contract.ResultContract;

public final class g_2 implements Runnable {
    public final ComponentActivity$b d;
    public final int b;
    public final ResultContract.ImmediateResult c;

    public g_2(ComponentActivity$b registry, int i, ResultContract.ImmediateResult result) {
        this.d = registry;
        this.b = i;
        this.c = result;
    }

    @Override
    public final void run() {
        int i = this.b;
        Object value = this.c.value;
        e registry = d;
        // Request codes with no registered key are dropped here without storing the result.
        String str = (String) registry.b.get(i);
        if (str == null) return;
        e.a_2 entry = (e.a_2) registry.f.get(str);
        // With no entry for the key, the result is kept in g for later delivery, and h loses the
        // key.
        if (entry == null) {
            registry.h.remove(str);
            registry.g.put(str, value);
            return;
        }
        androidx.activity.result.a_2 callback = entry.a;
        if (callback == null) {
            registry.h.remove(str);
            registry.g.put(str, value);
        } else if (registry.e.remove(str)) {
            callback.a(value);
        }
    }
}
