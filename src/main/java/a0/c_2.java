package a0;

/** The shrinker's name for {@link androidx.databinding.adapters.CompoundButtonBindingAdapter}. */
public class c_2 extends androidx.databinding.adapters.CompoundButtonBindingAdapter {
}
