package androidx.databinding;

/** The app's mapper, as {@link DataBindingUtil} uses it: the mapper of this module and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
    }
}
