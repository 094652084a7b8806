/*
 * Supplies text and a value for a TextProvider: getText maps one resource id through the resolver
 * and looks the result up as a string in the device resources, and getValue returns the resolver's
 * value for another id.
 */
package app.capture;

import app.capture.listener.ResourceResolver;
import app.capture.listener.TextProvider;
import app.data.DeviceInfo;

public final class ResourceTextProvider implements TextProvider {
    public final ResourceResolver resources;
    public final DeviceInfo context;

    public ResourceTextProvider(DeviceInfo deviceInfo, ResourceResolver resolver) {
        this.context = deviceInfo;
        this.resources = resolver;
    }

    @Override
    public final String getText() {
        return this.context.resources.getString(this.resources.resolveStringRes(2131952332));
    }

    @Override
    public final int getValue() {
        return this.resources.resolveValue(2131953217);
    }
}
