// Stand-in for Firebase components' OptionalProvider: a provider whose delegate is set later, once.
package components;

import db.Provider;

public class OptionalProvider {
    public static final Provider EMPTY = new Provider() {};

    public Provider delegate = EMPTY;
    public DeferredHandler handler;

    public interface DeferredHandler {
        void handle(Provider provider);
    }
}
