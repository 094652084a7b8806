package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns a binding layout (its id, or its root's {@code layout/<name>_0} tag) into its binding. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as {@code layout/<name>_0}, or 0 when it is no binding layout. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
