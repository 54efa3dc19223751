/*
 * Stand-in for the Android data binding library's ObservableBoolean (the library is not served by
 * any registry). It is a stand-in: a boolean holder that notifies its observers when the value
 * changes.
 */
package android.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
