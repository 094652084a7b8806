package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.detail.EditorPresenter;

/**
 * Holds the five Z.m_2 slots, the tab strip and the action button. super receives 4 as the number
 * of observed local fields. viewModel is filled by a subclass.
 */
public abstract class TabBarBinding3 extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final Z.m_2 fifthView;
    public final Z.m_2 firstView;
    public final Z.m_2 fourthView;
    public final TabLayout tabLayout;
    public final Z.m_2 thirdView;
    public final Z.m_2 secondView;
    public EditorPresenter viewModel;
    
    public TabBarBinding3(final DataBindingComponent dataBindingComponent, final View view, final Z.m_2 firstView, final Z.m_2 secondView, final Z.m_2 thirdView, final Z.m_2 fourthView, final Z.m_2 fifthView, final TabLayout tabLayout, final MaterialButton actionButton) {
        super(4, view, dataBindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.tabLayout = tabLayout;
        this.actionButton = actionButton;
    }
}
