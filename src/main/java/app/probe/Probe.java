/*
 * Asks ModelManager for a prediction on the given text, paired with an all-zero 30-element dense
 * feature vector, and treats any answer other than "none" as supported. CrashGuard makes the check
 * return false while this class is flagged, and it records each caught failure.
 */
package app.probe;

import app.crash.CrashGuard;
import com.facebook.appevents.ml.ModelManager;

import java.util.Arrays;

public final class Probe {
    public static boolean checked;
    public static boolean enabled;

    public static boolean isSupported(String input) {
        if (CrashGuard.isCrashing(Probe.class)) return false;
        try {
            // stays null when the guard trips or the prediction fails, which counts as supported
            String prediction = null;
            if (!CrashGuard.isCrashing(Probe.class)) {
                try {
                    float[] dense = new float[30];
                    Arrays.fill(dense, 0f);
                    String[] raw = ModelManager.predict(1,
                            new float[][]{dense},
                            new String[]{
                                    input}
                    );
                    // A null result array is mapped to "none" and so reports unsupported, unlike a
                    // thrown prediction error.
                    prediction = raw == null ? "none" : raw[0];
                } catch (Throwable t) {
                    CrashGuard.handleThrowable(Probe.class, t);
                    prediction = null;
                }
            }
            return !"none".equals(prediction);
        } catch (Throwable t) {
            CrashGuard.handleThrowable(Probe.class, t);
            // An error outside the inner try reports unsupported.
            return false;
        }
    }
}
