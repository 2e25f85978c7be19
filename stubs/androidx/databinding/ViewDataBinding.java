/*
 * Stand-in for the androidx data binding runtime, which no registry here serves. It keeps the
 * members that the app's code and its binding classes (src/main/java/databinding) call.
 */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {

    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stores the owner, while the library also observes its lifecycle to refresh
        // bindings.
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Bindings here set their views when a variable is set, so nothing is pending. */
    public void executePendingBindings() {
    }
}
