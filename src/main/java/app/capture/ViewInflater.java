/*
 * Implements ClientConfig.send by inflating and binding the layout for the given id. It uses the
 * host's current layout inflater and the provider lookup, and passes null as the last argument.
 */
package app.capture;

import app.attributes.AttributeBundle;
import app.capture.listener.ClientConfig;
import app.capture.listener.WindowHost;
import app.ui7.ProviderLookup;
import app.util.AppUtils;

import android.view.LayoutInflater;

public final class ViewInflater implements ClientConfig
{
    public final ProviderLookup container;
    public final WindowHost fragment;

    public ViewInflater(final ProviderLookup container, final WindowHost windowHost)
    {
        this.container = container;
        this.fragment = windowHost;
    }

    @Override
    public final void send(int id, final AttributeBundle config)
    {
        final WindowHost windowHost = fragment;
        // The inflater is fetched on every call, not cached, so it always comes from the host as
        // it is at that moment.
        final LayoutInflater layoutInflater = windowHost.getLayoutInflater();
        AppUtils.inflateAndBind(container, id, layoutInflater, config, null);
    }
}
