// Stand-in for the Kwai crash library's crash handler.
package handlers;

public class IndexedHandler {
    public IndexedHandler(int index) {
    }
}
