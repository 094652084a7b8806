/*
 * Builds a cancelable dialog whose body is a vertical stack of sections, one per Record. Each
 * section is a header followed by a two-column grid of clickable item cards, split at a guideline.
 * The section list comes from the subclass's createChoices and is cached in records. Views are
 * chained by ConstraintLayout constraints on generated ids, and each section's bottom-edge id is
 * carried forward as previousId for the next header.
 */
package app.settings.ui;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.billing.ui.EditTextDelegate;
import app.data.DeviceInfo;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.factory.AppComponent;
import app.macro.ui.FragmentClickListener;
import app.model.ItemConfig;
import app.model.Record;
import app.model3.ScreenBase;
import app.ui.binding.GuidelineBinding;
import app.ui.binding.ImageTextBinding7;
import app.ui.binding.TextImageRowBinding;
import app.ui6.ModeDialogFragment;
import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrimex.mobile.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BarrierChoiceScreen extends ModeDialogFragment {

    /**
     * Replaced with a fresh delegate each time dismiss runs.
     */
    public EditTextDelegate editTextDelegate;
    /**
     * Filled lazily by bindView from createChoices; assigning it beforehand means createChoices is
     * never called.
     */
    public List<Record> records;

    public BarrierChoiceScreen(int i) {
        super(i);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return BindingFactory.inflate(layoutInflater, R.layout.action_menu, viewGroup, false);
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ScreenBase screenBase) {
        ImageTextBinding7 binding = (ImageTextBinding7) BindingFactory.inflate(layoutInflater, R.layout.action_menu_footer, null, false);
        binding.mLabel.setText(getTitle());
        AppCompatImageView view = binding.mIcon;
        view.setImageResource(R.drawable.background_rounded_white_unpressed);
        view.setOnClickListener(new FragmentClickListener(15, this));
        return binding.getRoot();
    }

    @Override
    public final boolean hasButtons() {
        return false;
    }

    @Override
    public final boolean usesAltTheme() {
        return true;
    }


    @Override
    public final void bindView(LayoutInflater layoutInflater, ViewDataBinding viewDataBinding, View view, ScreenBase screenBase, AttributeBundle bundle) {
        GuidelineBinding binding = (GuidelineBinding) viewDataBinding;

        if (records == null) {
            records = createChoices(screenBase);
        }

        // The full padding, rounded, is the vertical gap above later headers and every card.
        float limitWidth = context.getResources().getDimension(R.dimen.codeeditor_padding);
        // Half the padding, rounded to nearest, is the inner margin beside the guideline. For
        // example, a 25px dimension gives 12.5 + 0.5 = 13.
        int halfPadding = (int) ((limitWidth / 2) + 0.5f);

        int guidelineId = binding.mGuideline.getId();

        // PARENT_ID until a section has been added, then the id the next header is placed below
        int previousId = ConstraintLayout.LayoutParams.PARENT_ID;


        for (Record record : records) {
            AppCompatTextView btnHeader = (AppCompatTextView) layoutInflater.inflate(R.layout.card_header, null);
            // A width of 0 lets the header stretch between its left and right constraints; -2 is
            // WRAP_CONTENT height.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, -2);
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            // The first header pins to the parent's top with no margin. Later headers sit below
            // the previous section with a full padding gap.
            if (previousId == ConstraintLayout.LayoutParams.PARENT_ID) {
                params.topToTop = previousId;
            } else {
                params.topToBottom = previousId;
            }

            if (previousId != ConstraintLayout.LayoutParams.PARENT_ID) {
                params.topMargin = (int) (limitWidth + 0.5f);
            }
            int headerId = View.generateViewId();
            btnHeader.setId(headerId);
            btnHeader.setText(record.name);
            // record.count is used as the drawable resource shown at the header's left side.
            btnHeader.setCompoundDrawablesWithIntrinsicBounds(record.count, 0, 0, 0);
            btnHeader.setLayoutParams(params);
            binding.mLayout.addView(btnHeader);

            ArrayList<ItemConfig> children = record.children;
            // These hold the last-placed view ids in the left column (startId) and the right
            // column (endId) of this section, and stay UNSET until a card lands there.
            int startId = ConstraintLayout.LayoutParams.UNSET;
            int endId = ConstraintLayout.LayoutParams.UNSET;

            // even items go left of the guideline, odd items right of it
            for (int i = 0; i < children.size(); i++) {
                // True for even indexes. Those cards span from parent-left to the guideline with
                // the half margin on their right; odd indexes mirror this on the right side.
                boolean lastChild = i % 2 == 0;

                ItemConfig config = children.get(i);
                params = new ConstraintLayout.LayoutParams(0, -2);

                if (lastChild) {
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    params.leftToRight = guidelineId;
                }

                if (lastChild) {
                    params.rightToLeft = guidelineId;
                } else {
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                }

                params.topMargin = (int) (limitWidth + 0.5f);

                if (lastChild) {
                    params.rightMargin = halfPadding;
                } else {
                    params.leftMargin = halfPadding;
                }

                TextImageRowBinding index = (TextImageRowBinding) BindingFactory.inflate(layoutInflater, R.layout.card_footer, null, false);

                View lastAdded = index.getRoot();
                lastAdded.setId(View.generateViewId());
                // Each card sits below the header unless its column already has a card, in which
                // case it sits below that card. With three children, cards 0 and 1 hang below the
                // header and card 2 hangs below card 0.
                int topMargin = headerId;

                if (lastChild && startId != ConstraintLayout.LayoutParams.UNSET) {
                    topMargin = startId;
                }

                if (!lastChild && endId != ConstraintLayout.LayoutParams.UNSET) {
                    topMargin = endId;

                }

                params.topToBottom = topMargin;

                lastAdded.setLayoutParams(params);

                index.setModel(config);
                lastAdded.setOnClickListener(new ItemClickListener(screenBase, config));
                binding.mLayout.addView(lastAdded);

                if (lastChild) {
                    startId = lastAdded.getId();
                } else {
                    endId = lastAdded.getId();
                }
            }

            // With an even, non-zero count, both columns end on the same row. A barrier of type 3
            // (Barrier.BOTTOM) over the two last cards marks the section's end, whichever card is
            // taller. With an odd count, the left column holds the extra last card, so it alone
            // becomes previousId. With no children, previousId keeps its earlier value.
            if (children.size() > 0 && children.size() % 2 == 0 && endId != ConstraintLayout.LayoutParams.UNSET) {
                Barrier barrier = new Barrier(layoutInflater.getContext());
                barrier.setId(View.generateViewId());
                params = new ConstraintLayout.LayoutParams(-2, -2);
                barrier.setReferencedIds(new int[]{startId, endId});
                barrier.setType(3);
                barrier.setLayoutParams(params);
                binding.mLayout.addView(barrier);
                previousId = barrier.getId();
            } else if (startId != ConstraintLayout.LayoutParams.UNSET) {
                previousId = startId;
            }

        }
    }

    /**
     * After the base dismissal, builds a new EditTextDelegate from the app component's database
     * and state-store providers.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        AppComponent.ServiceComponent serviceComponent = (AppComponent.ServiceComponent) AppUtils.getEmmApplication(context).getComponent();
        DeviceInfo dbHelper = serviceComponent.getComponent().databaseProvider.get();
        UserSessionApi preferenceProvider = serviceComponent.stateStoreProvider.get();
        editTextDelegate = new EditTextDelegate(dbHelper, preferenceProvider);
    }

    /**
     * Supplies the sections for bindView; called only while records is null.
     */
    public abstract ArrayList createChoices(ScreenBase screenBase);
}
