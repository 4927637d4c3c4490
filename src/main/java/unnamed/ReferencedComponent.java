/*
 * Keeps a target and the application context, and registers with EventRegistry when
 * needsRegistration allows. release() sets destroyed, drops both references, unregisters and only
 * then calls destroy().
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ReferencedComponent<T extends ModelBase> implements Destroyable {
    public T target;
    public Context     appContext;
    public boolean destroyed;

    public ReferencedComponent(Context context, T target) {
        this.target     = new WeakReference<>(target).get();
        // Keeps the application context, so a shorter-lived Context is not held.
        this.appContext = context.getApplicationContext();
        if (needsRegistration()) {
            EventRegistry.getInstance().register(this);
        }
    }

    public void release() {
        destroyed = true;
        target    = null;
        appContext = null;
        if (needsRegistration()) {
            EventRegistry.getInstance().unregister(this);
        }
        // By this point target and appContext are null, so destroy() cannot use them.
        destroy();
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialized.
     */
    public boolean needsRegistration() {
        return false;
    }
}
