// Stand-in for Bigo Ads' internal logger sg.bigo.ads.common.t.a_2.
package sg.bigo.ads.common.t;

public class a_2 {
    public static void a(int level, int type, String tag, String message) {}
}
