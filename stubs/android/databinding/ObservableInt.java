/*
 * Stand-in for the Android data binding library's ObservableInt (the library is not served by any
 * registry). It is a stand-in: an int holder that notifies its observers when the value changes.
 */
package android.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
