package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrimex.mobile.customview.AmountInputView;

import app.capture2.MapSession;

/**
 * Base for the included layout that FormBinding2 drives. FormBinding2 pushes the swipe state
 * through setChecked and the presenter's session through setSelectedItem.
 */
public abstract class FirstCallbacks extends Z.k_2 {

    // UI elements
    @NonNull
    public final AmountInputView spinner;
    @NonNull
    public final AmountInputView uiIconTwo;
    @NonNull
    public final AmountInputView uiIconThree;
    @NonNull
    public final AmountInputView uiButton;
    @NonNull
    public final AmountInputView uiIconOne;

    // State fields
    public @Nullable Boolean checked;
    public @Nullable MapSession selectedItem;

    // Constructor
    public FirstCallbacks(@NonNull Z.e_2 component,
                          @NonNull View view,
                          @NonNull AmountInputView amount,
                          @NonNull AmountInputView userSelected,
                          @NonNull AmountInputView targetId,
                          @NonNull AmountInputView channelId,
                          @NonNull AmountInputView uri) {
        super(1, view, component);
        this.spinner = amount;
        this.uiIconTwo = userSelected;
        this.uiIconThree = targetId;
        this.uiButton = channelId;
        this.uiIconOne = uri;
    }

    // Accessors
    public abstract void setChecked(@Nullable Boolean state);

    /**
     * Receives null when FormBinding2 has no detail model or the model's session is null.
     */
    public abstract void setSelectedItem(@Nullable MapSession path);
}
