package Z;

/** The shrinker's name for {@link androidx.databinding.DataBinderMapper}. */
public abstract class d_2 extends androidx.databinding.DataBinderMapper {
}
