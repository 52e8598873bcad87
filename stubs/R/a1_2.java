// Stand-in for Compose's State (shrunk R.a1_2): a readable snapshot value.
package R;

public interface a1_2 {
    Object getValue();
}
