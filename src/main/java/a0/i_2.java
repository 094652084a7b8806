package a0;

/** The shrinker's name for {@link androidx.databinding.adapters.ViewBindingAdapter}. */
public class i_2 extends androidx.databinding.adapters.ViewBindingAdapter {
}
