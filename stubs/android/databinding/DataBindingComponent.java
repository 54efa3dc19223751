/*
 * Stand-in for the Android data binding library's DataBindingComponent (the library is not served
 * by any registry; only its baseLibrary is). It is a stand-in: the binding compiler would add one
 * getter per instance binding adapter; this app has none, so the interface is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
