package app.model3;

import androidx.lifecycle.MutableLiveData;

import app.api2.CallbackSink;

import app.attributes.AttributeBundle;

import app.attributes.TypedBundle;

import app.event.CaptureEvent;

import app.dialog.DialogInfo;

import app.screen.ErrorView;

import app.player.MessageViewModel;

/**
 * Each post wraps its content in a new CaptureEvent, so every call emits a distinct event even
 * when the content repeats.
 */
public abstract class ScreenBase extends MessageViewModel implements CallbackSink {
    public final MutableLiveData<CaptureEvent<AttributeBundle>> resultEvents = new MutableLiveData<>();

    public final MutableLiveData<CaptureEvent<TypedBundle>> navigationEvents = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<TypedBundle>> actionEvents = new MutableLiveData<>();

    public final void postResult(AttributeBundle params) {
        CaptureEvent<AttributeBundle> event = new CaptureEvent<>();
        event.content = params;
        resultEvents.setValue(event);
    }

    public final void postNavigation(int code, AttributeBundle params) {
        CaptureEvent<TypedBundle> event = new CaptureEvent<>();
        // The code and params travel together in one TypedBundle, so observers get both from a
        // single event.
        event.content = new TypedBundle(code, params);
        navigationEvents.setValue(event);
    }

    public final void postAction(int code, AttributeBundle params) {
        CaptureEvent<TypedBundle> event = new CaptureEvent<>();
        event.content = new TypedBundle(code, params);
        actionEvents.setValue(event);
    }

    // Show Error Dialog Box
    public final void showErrorDialog(int errorStringId) {
        // The dialog is cancelable, uses a fixed title, and takes the caller's string id as its
        // message. Nothing is shown while eventSink is null.
        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.titleRes = 2131953048;
        builder.cancelable = true;
        builder.messageRes = errorStringId;
        DialogInfo info = new DialogInfo(builder);
        ErrorView sink = eventSink;
        if (sink != null) {
            sink.show(info);
        }
    }

    /** The screens hand their arguments in under these names; the view model takes them as its success handler bundle. */
    public final void setParameters(AttributeBundle params) {
        setSuccessHandler(params);
    }

    public final void setAttributes(AttributeBundle params) {
        setSuccessHandler(params);
    }

    /** The sink's handler and applyArguments are one method: screens that read their arguments override applyArguments. */
    @Override
    public void setSuccessHandler(AttributeBundle params) {
        applyArguments(params);
    }

    public void applyArguments(AttributeBundle params) {
    }

    /** The screens hand their saved state back under this name when they recreate their view. */
    public void restoreState(AttributeBundle state) {
        setSuccessHandler(state);
    }

    /** Ending the screen runs the view model's clear hook, where the screens release what they hold. */
    @Override
    public void onDone() {
        onCleared();
    }

    /** The screens notify their bound fields under these names as well; each one is dispatchUpdate. */
    public void notifyChanged(int fieldId) {
        dispatchUpdate(fieldId);
    }

    public void notifyChange(int fieldId) {
        dispatchUpdate(fieldId);
    }

    public void notifyPropertyChanged(int fieldId) {
        dispatchUpdate(fieldId);
    }

    public void notifyFieldChanged(int fieldId) {
        dispatchUpdate(fieldId);
    }

    public void postEvent(int fieldId) {
        dispatchUpdate(fieldId);
    }

    public void sendEvent(int fieldId) {
        dispatchUpdate(fieldId);
    }

    /** Notifies that every field changed. */
    public void notifyChange() {
        dispatchUpdates();
    }

    public ScreenBase(ErrorView dialogs) {
        super(dialogs);
    }
}
