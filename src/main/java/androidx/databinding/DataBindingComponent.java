package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; this app's bindings use no binding adapters of
 * their own, so it declares nothing.
 */
public interface DataBindingComponent {
}
