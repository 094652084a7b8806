package app.databind;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

/** Another name for {@link DataBindingUtil}, with its mapper as {@code mapper}. */
public class BindingFactory extends DataBindingUtil {
    public static final DataBinderMapperImpl mapper = sMapper;
}
