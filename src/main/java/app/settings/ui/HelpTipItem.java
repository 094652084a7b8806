/*
 * An option screen that, after the normal OptionScreen binding, schedules a one-time tutorial
 * pointing at parts of the card. It gets a TutorialManager from the application component and
 * returns early if tutorial 0x8000 was already shown. It then builds seven LabeledSource entries,
 * each pairing a LauncherAppLoader on a view with two strings, and hands them to scheduleSources
 * in list order.
 */
package app.settings.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.Objects;

import app.core.AlternateOptionListPresenter;
import app.factory.AppComponent;
import app.factory2.ViewModelFactory;
import app.ui.binding.CardBinding;
import app.ui.binding.CounterBinding;
import app.attributes.AttributeBundle;
import app.model3.ScreenBase;
import app.tracking.LabeledSource;
import app.ui4.LauncherAppLoader;
import app.ui4.TutorialManager;
import app.util.AppUtils;

public final class HelpTipItem extends OptionScreen {
    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding dataBinding, View root, ScreenBase viewModel, AttributeBundle bundle) {
        super.bindView(inflater, dataBinding, root, viewModel, bundle);
        // The manager is fetched through the application reached from the inflater's context, on
        // every bind.
        TutorialManager tutorial = ((AppComponent.ServiceComponent)AppUtils.getEmmApplication(inflater.getContext()).getComponent()).getComponent().createStatsCollector();
        // The tutorial is shown only once.
        if(tutorial.isTutorialShown(0x8000L)) {
            return;
        }

        // Any exception from the casts, lookups or scheduling is caught, so a failure skips only
        // the tutorial and still reaches markShown.
        try {
            View counterRoot = ((CounterBinding)dataBinding).getRoot();
            Objects.requireNonNull(root);
            CardBinding cardBinding = (CardBinding)DataBindingUtil.getBinding(root);
            // Without a card binding on the root, the method returns before markShown, so the
            // tutorial stays eligible on a later bind.
            if(cardBinding == null) {
                return;
            }

            AppCompatTextView extraView = cardBinding.textView;
            Context context = inflater.getContext();
            // The first two entries both target the counter binding's root and share a title,
            // differing only in their second string.
            LabeledSource source = new LabeledSource(new LauncherAppLoader(0, counterRoot), this.getStringSafe(2131951699), this.getStringSafe(2131951912));
            // Entries one, two, four and five get a 0.2 threshold; entries three, six and seven
            // keep the LabeledSource default.
            source.threshold = 0.2f;
            LabeledSource source2 = new LabeledSource(new LauncherAppLoader(0, counterRoot), this.getStringSafe(2131951699), this.getStringSafe(2131951913));
            source2.threshold = 0.2f;
            LabeledSource source3 = new LabeledSource(new LauncherAppLoader(0, cardBinding.iconView), this.getStringSafe(2131951755), this.getStringSafe(2131951916));
            LabeledSource source4 = new LabeledSource(new LauncherAppLoader(0, extraView), this.getStringSafe(2131951749), this.getStringSafe(2131951914));
            source4.threshold = 0.2f;
            LabeledSource source5 = new LabeledSource(new LauncherAppLoader(0, extraView), this.getStringSafe(2131951749), this.getStringSafe(2131951915));
            source5.threshold = 0.2f;
            tutorial.scheduleSources(context,
                    Arrays.asList(new LabeledSource[]{source, source2, source3, source4, source5,
                    new LabeledSource(new LauncherAppLoader(0, cardBinding.valueView), this.getStringSafe(2131951779), this.getStringSafe(2131951917)),
                    new LabeledSource(new LauncherAppLoader(0, cardBinding.closeView), this.getStringSafe(2131951803), this.getStringSafe(2131951918))}));
        }
        catch(Exception ignore_exception) {
        }

        tutorial.markShown(0x8000L);
    }

    @Override
    public final int getLayoutId() {
        return 210;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, AlternateOptionListPresenter.class);
    }

    public HelpTipItem(int i) {
        super(i);
    }
}
