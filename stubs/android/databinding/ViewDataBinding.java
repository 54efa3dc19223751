/*
 * Stand-in for the Android data binding library's ViewDataBinding (the library is not served by any
 * registry). It is a stand-in that gives the hand-kept binding classes (such as
 * com.quatera.wallet.databinding.ActivityBankAddBinding) the members they call: the views found
 * from their binding_N tags, the observable slots whose changes reach onFieldChange, and the
 * rebind. A rebind runs at once when asked on the main thread, and is posted to the main looper
 * when asked from another thread, so values are on the views without waiting for a frame.
 */
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    private final View root;
    /** The observable held in each local field slot, and the callback listening to it. */
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback[] listeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };
    private boolean rebindPosted;
    private boolean executing;

    /**
     * Described by a generated binding for layouts with included layouts. Those are not supported
     * here: every binding passes null for it.
     */
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.listeners = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** Writes the dirty values to the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /** Marks what a change of the observable in slot localFieldId makes dirty; true to rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Runs the pending bindings now. A change made by the views while they are being bound (a text
     * watcher writing the model) is run by the same call once the pass ends.
     */
    public void executePendingBindings() {
        if (executing) {
            return;
        }
        executing = true;
        try {
            while (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            executing = false;
        }
    }

    protected void requestRebind() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /**
     * Makes slot localFieldId observe the given observable (or nothing, for null), dropping what it
     * observed before. Returns whether the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(listeners[localFieldId]);
            observed[localFieldId] = null;
        }
        if (observable != null) {
            if (listeners[localFieldId] == null) {
                listeners[localFieldId] = new FieldListener(localFieldId);
            }
            observed[localFieldId] = observable;
            observable.addOnPropertyChangedCallback(listeners[localFieldId]);
        }
        return true;
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        private final int localFieldId;

        FieldListener(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    /** Marks the root as bound to this binding (its layout tag was cleared by the constructor). */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Finds the bound views under root: the root (tagged layout/<name>_0) at index 0, each view
     * tagged binding_N at index N, and each view whose id viewsWithIds maps to an index there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
