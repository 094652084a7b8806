package a0;

/** The shrinker's name for {@link androidx.databinding.adapters.SeekBarBindingAdapter}. */
public class f_2 extends androidx.databinding.adapters.SeekBarBindingAdapter {
}
