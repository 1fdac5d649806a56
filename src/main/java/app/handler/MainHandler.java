/*
 * Lazily creates one shared object holding a Handler bound to the main thread's Looper. The
 * Handler's callback consumes messages whose what is 0 and returns false for every other code,
 * leaving those to the Handler's own handleMessage. Handling a 0 message only checks, while
 * holding the shared lock, that its obj is a non-null HandlerPayload.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainHandler {

    @NonNull
    public final Object lock = new Object();

    public static MainHandler instance;

    public final Handler handler;

    public MainHandler() {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        // The cast throws ClassCastException for any other obj type; a null obj
                        // passes the cast and is rejected below.
                        HandlerPayload data = (HandlerPayload) msg.obj;
                        synchronized (lock) {
                            if (data == null) {
                                throw new NullPointerException();
                            }
                            return true;
                        }
                    default:
                        return false;
                }
            }
        });
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }

    public static final class HandlerPayload {
    }
}
