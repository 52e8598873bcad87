// Stand-in for AndroidX's LifecycleOwner as the app calls it (shrunk androidx.lifecycle.w_2): its lifecycle is a
// LifecycleRegistry (lifecycle-runtime is an AAR), whose shrunk `a`/`b` add and remove observers.
package androidx.lifecycle;

public interface w_2 {
    LifecycleRegistry getLifecycle();
}
