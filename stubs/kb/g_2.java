// Stand-in for Firebase Remote Config's fetch-throttled exception (kb.g_2).
package kb;

public class g_2 extends Exception {
}
