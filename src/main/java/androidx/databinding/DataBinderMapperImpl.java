package androidx.databinding;

/**
 * The app's mapper, as {@link DataBindingUtil} uses it: the mapper of the app module
 * ({@code com.obrimex.mobile.DataBinderMapperImpl}) and the mappers it depends on. The app's mapper
 * is added by its package name, the way the runtime adds a feature module's mapper, and is loaded
 * on the first layout lookup it is needed for. The core module's mapper, which the app's mapper
 * also names as a dependency, is added directly (a mapper class is added once).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.obrimex.mobile.core.DataBinderMapperImpl());
        addMapper("com.obrimex.mobile");
    }
}
