package androidx.databinding;

/**
 * The app's binding component. It declares nothing because the app has no instance
 * binding adapters; the bindings only pass it on to mapBindings.
 */
public interface DataBindingComponent {
}
