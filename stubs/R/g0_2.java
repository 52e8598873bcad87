// Stand-in for Compose's MutableFloatState (shrunk R.g0_2).
package R;

public interface g0_2 extends c0_2 {
    float h();

    void i(float value);
}
