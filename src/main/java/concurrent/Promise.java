package concurrent;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that its Completer settles once: with a value, or with the exception that failed it. */
public class Promise extends AbstractFuture<Object> {

    public void complete(Object value) {
        set(value);
    }

    public void fail(Exception e) {
        setException(e);
    }

    public interface Callback {
    }

    public static final class Completer implements Callback {
        public final Promise promise;

        public Completer(Promise promise) {
            this.promise = promise;
        }
    }
}
