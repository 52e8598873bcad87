// Stand-in for AppCompat's AppCompatDelegateImpl window state (invented name ui.CompatDelegate): the
// fields its insets listener reads and writes.
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class CompatDelegate {
    public final Context context;
    public final ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public Rect tempInsetsRect;
    public Rect tempOverlayRect;
    public boolean overlayActionMode;

    public CompatDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
