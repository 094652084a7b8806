package binding;

import androidx.databinding.BaseObservable;

/** A view model its bindings observe: another name for {@link BaseObservable}. */
public class ViewModelBase extends BaseObservable {
}
