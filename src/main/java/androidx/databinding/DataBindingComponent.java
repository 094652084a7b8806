package androidx.databinding;

/**
 * The component handed to every binding. The app declares no instance binding adapters, so the
 * component has no getters; bindings receive it and pass it on to the bindings they include.
 */
public interface DataBindingComponent {
}
