package app.screen;

import app.billing.BillingControllerBase;
import app.content.ExpiringContentViewModel;
import app.data.model.MacroDetail2;
import app.presenter2.PlaybackPresenter;
import app.util4.ThrowingConsumer;
import app.viewmodel4.EditorViewModel;
import stackops.ProgramBuilder;

/**
 * One callback class for several screens' view models: kind picks the case and target must be the
 * type that case casts to. Kind 3 takes the changelog note's failed load, kind 20 the store
 * macro page that was loaded, kind 11 the developer profile that was loaded, kind 21 the subscription products that changed. A kind with no case
 * fails with an IllegalStateException when it is called. Kind 6 is the account client's support
 * request: its program is not in this tree, so building it fails (ProgramBuilder's own refusal).
 */
public final class CallbackHandler implements ThrowingConsumer, BillingControllerBase.Callback, ProgramBuilder {
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 3: {
                ExpiringContentViewModel viewModel = (ExpiringContentViewModel) target;
                // The note could not be read: the screen stops loading and shows why.
                viewModel.pause();
                viewModel.handleError((Throwable) value);
                return;
            }
            case 20: {
                PlaybackPresenter presenter = (PlaybackPresenter) target;
                MacroDetail2 page = (MacroDetail2) value;
                presenter.playlist = page;
                presenter.pause();
                presenter.dispatchUpdates();
                // The menu is built again: its block of the uploader is offered only on a loaded macro.
                presenter.dialogLiveData.setValue(app.event.CaptureEvent.create());
                // Whether the stored copy is older than the page is worked out off the main thread
                // (the macros' table refuses it there); its two properties are bound again then.
                presenter.disposables.add(app.attributes.FlowUtils.subscribeAndObserve(new app.presenter2.ViewUpdateTask(presenter, 1),
                        new app.presenter2.PlayerActionTask(presenter, 1), new app.error.ErrorCallback(7)));
                return;
            }
            case 11: {
                // The developer profile was loaded: the form shows it.
                app.session2.SessionViewModel profile = (app.session2.SessionViewModel) target;
                app.data.model.UploadStatus status = (app.data.model.UploadStatus) value;
                profile.session = status;
                profile.form.name = status.getName();
                profile.form.verified = status.isVerified();
                profile.pause();
                profile.dispatchUpdates();
                return;
            }
            case 25:
                // The preview of a find-image element could not be read: the element shows none.
                ((app.action2.ImageAction) target).circleBitmap = null;
                return;
            default:
                throw new IllegalStateException("No result handler for kind " + kind);
        }
    }

    @Override
    public final void onProductsUpdated() {
        if (kind != 21) {
            throw new IllegalStateException("No product handler for kind " + kind);
        }
        // The subscription screen shows the new prices.
        ((EditorViewModel) target).dispatchUpdates();
    }
}
