/*
 * Pushes the input field's text into the model whenever it changes. Outside capture mode the text
 * becomes the model's currentQuery and state is reset; in capture mode it becomes the presenter's
 * sourceLabel and the presenter is notified.
 */
package app.ui.binding;

import java.util.Objects;

import app.binding.TextViewBindings;
import app.detail.FormPresenter;
import app.detail.ImageFormScreen;
import app.util2.Utils2;
import databinding.ChangeCallback;

public final class SearchTextCallback implements ChangeCallback {
    public final ItemFormBinding2 binding;

    public SearchTextCallback(ItemFormBinding2 i) {
        super();
        this.binding = i;
    }

    @Override
    public final void onChange() {
        BaseFormBinding2 binding = this.binding;
        String controllerClassVal = TextViewBindings.getTextString(binding.inputField);
        ImageFormScreen publicFields = binding.model;

        if (publicFields != null) {
            String publicFieldsCurrentQuery;
            boolean modelCaptureInProgress = publicFields.captureInProgress;
            // captureInProgress decides which value receives the text, the same split that
            // ToggleClickListener uses when it clears the query.
            if (!modelCaptureInProgress) {
                publicFieldsCurrentQuery = publicFields.currentQuery;
                if (!Objects.equals(publicFieldsCurrentQuery, controllerClassVal)) {
                    // Nothing is written when the text equals the stored value or both are blank.
                    // An echo of currentQuery written back by executeBindings therefore does not
                    // reset the model again.
                    if (!Utils2.isBlank(publicFieldsCurrentQuery) || !Utils2.isBlank(controllerClassVal)) {
                        publicFields.currentQuery = controllerClassVal;
                        publicFields.resetState(false, true);
                    }
                }
            }
            else {
                FormPresenter presenter2 = publicFields.presenter;
                String lastSearch = presenter2.sourceLabel;
                if (!Objects.equals(lastSearch, controllerClassVal)) {
                    publicFieldsCurrentQuery = presenter2.sourceLabel;
                    if (!Utils2.isBlank(publicFieldsCurrentQuery) || !Utils2.isBlank(controllerClassVal)) {
                        presenter2.sourceLabel = controllerClassVal;
                        presenter2.notifyChanged();
                    }
                }
            }
        }
    }
}
