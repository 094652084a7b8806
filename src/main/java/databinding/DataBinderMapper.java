package databinding;

/** Another name for {@link androidx.databinding.DataBinderMapper}. */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
}
