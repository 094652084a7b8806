/*
 * Builds a BaseViewModel on an AppConfig and keeps the given DeviceInfo. It then installs two
 * callbacks on the inherited alertBuilder, each created with this view model.
 */
package app.base2;

import app.actions.ActionConsumer;
import app.actions.ValueSetter;

import app.ui2.ErrorPresenter;

import app.config.AppConfig;

import app.data.DeviceInfo;

public class ScannerViewModel extends BaseViewModel
{
    public final DeviceInfo repository;

    public ScannerViewModel(AppConfig app, DeviceInfo repository)
    {
        // AppConfig is passed where the base expects an ErrorView, so it also becomes the alert
        // presenter's view.
        super(app);
        this.repository = repository;
        ErrorPresenter alertBuilder = this.alertBuilder;
        alertBuilder.messageCallback = new ActionConsumer(12, this);
        alertBuilder.codeCallback = new ValueSetter(4, this);
    }
}
