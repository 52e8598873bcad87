// Stand-in for Compose's MutableState (shrunk R.c0_2): a value whose writes recompose the screen.
package R;

public interface c0_2 extends a1_2 {
    Object getValue();

    void setValue(Object value);
}
