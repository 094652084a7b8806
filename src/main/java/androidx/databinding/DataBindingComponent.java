package androidx.databinding;

/**
 * The component handed to every binding. The app declares no instance binding adapters, so the
 * component has no getters; bindings receive it and pass it on to the bindings they include.
 *
 * <p>The bindings name this type under three other names; it extends each of them, so the component
 * the runtime hands on is accepted by every binding.
 */
public interface DataBindingComponent extends databinding.DataBindingComponent, databinding.BindingComponent,
        app.databinding.DataBindingComponent {
}
