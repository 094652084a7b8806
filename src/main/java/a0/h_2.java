package a0;

/** The shrinker's name for {@link androidx.databinding.adapters.TextViewBindingAdapter}. */
public class h_2 extends androidx.databinding.adapters.TextViewBindingAdapter {
}
