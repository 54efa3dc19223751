/*
 * Stand-in for the Android data binding library's ObservableField (the library is not served by
 * any registry). It is a stand-in: a value holder that notifies its observers when set() replaces
 * the value with another object. get() stays a plain generic, read from Kotlin as a platform type.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
