/*
 * Routes one incoming value to one of six setters picked by the kind fixed at construction; kind,
 * target type and value type must agree or the casts in accept throw ClassCastException.
 */
package app.actions;

import app.data.Callback;
import app.base2.ScannerViewModel;
import app.viewmodel4.PreviewViewModel;
import app.data2.DelayLevel;
import app.data2.SimpleSetting;
import app.model5.ScopeCondition;
import app.screen.ErrorView;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;

public final class ValueSetter implements Callback {

    public final Object target;
    public final int kind;

    public ValueSetter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((DelayLevel) target).setLevel((Integer) value);
                break;
            case 1:
                ((SimpleSetting) target).setText((String) value);
                break;
            case 2:
                ((ScopeCondition) target).setScope((Integer) value);
                break;
            case 3:
                // Wraps the message in a DialogInfo built from its builder and posts it inside a
                // CaptureEvent to the view's dialog events.
                String errorMessage = (String) value;
                ErrorView viewModel = (ErrorView) target;
                DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
                builder.message = errorMessage;
                DialogInfo dialogInfo = new DialogInfo(builder);
                CaptureEvent<DialogInfo> event = new CaptureEvent<>();
                event.content = dialogInfo;
                viewModel.dialogEvents.postValue(event);
                break;
            case 4:
                // The value is a string resource id, resolved through the scanner model's
                // repository resources before posting.
                int messageId = (Integer) value;
                ((ScannerViewModel) target).postMessage(((ScannerViewModel) target).repository.resources.getString(messageId));
                break;
            default:
                ((PreviewViewModel) target).postMessage((String) value);
                break;
        }
    }
}
