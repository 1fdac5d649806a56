// Stand-in for the Facebook SDK's on-device model manager (app.model.NativeCodec): no model is loaded.
package app.model;

public final class NativeCodec {
    public static String[] predict(int task, float[][] dense, String[] texts) {
        return null;
    }
}
