// Stand-in for Compose's MutableIntState (shrunk R.h0_2).
package R;

public interface h0_2 extends c0_2 {
    int h();

    void i(int value);
}
