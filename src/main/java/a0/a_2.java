package a0;

/** The shrinker's name for {@link androidx.databinding.adapters.AdapterViewBindingAdapter}. */
public class a_2 extends androidx.databinding.adapters.AdapterViewBindingAdapter {
}
