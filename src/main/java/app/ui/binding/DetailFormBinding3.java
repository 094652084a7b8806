package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The read-register screen (TuningFragment): the state options, five action rows and the included
 * list of corrections. Variable 342 is the screen's ListScreenPresenter (AccountFormBinding2).
 */
public abstract class DetailFormBinding3 extends ViewDataBinding {
    public final AppCompatTextView columnView;
    public final AppCompatTextView dependenciesView;
    public final AppCompatTextView detectedView;
    public final AppCompatTextView futureView;
    public final AbstractPanelBinding listLayout;
    public final AppCompatTextView progressView;
    public final RadioGroup stateView;

    public DetailFormBinding3(DataBindingComponent component, View root, AppCompatTextView columnView, AppCompatTextView dependenciesView,
                              AppCompatTextView detectedView, AppCompatTextView futureView, AbstractPanelBinding listLayout,
                              AppCompatTextView progressView, RadioGroup stateView) {
        super(1, root, component);
        this.columnView = columnView;
        this.dependenciesView = dependenciesView;
        this.detectedView = detectedView;
        this.futureView = futureView;
        this.listLayout = listLayout;
        this.progressView = progressView;
        this.stateView = stateView;
    }
}
