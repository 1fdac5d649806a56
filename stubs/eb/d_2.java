// Stand-in for an unidentified outside class (eb.d_2) that a merged lambda calls with a(false).
package eb;

public class d_2 {
    public void a(boolean value) {}
}
