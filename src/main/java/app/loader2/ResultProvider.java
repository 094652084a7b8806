/*
 * Thumbnail source that resolves the account record for a macro. On each call it gets the
 * ProcessorFactory from the clock's provider, opens a ResponseLoader session with keepRaw and
 * useCache on, loads it, and returns the bundle's reader, or null when the load gives nothing.
 */
package app.loader2;

import app.clock.CacheClock;
import inject.ValueProvider;
import app.api.ThumbnailSource;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import holder.ConfigBundle;

public final class ResultProvider implements ThumbnailSource {
    public final CacheClock resultSource;

    public ResultProvider(CacheClock resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public AccountRecord getThumbnail(MacroRecord macro) {
        // The cast requires the provider to be a ValueProvider whose value is a ProcessorFactory.
        ProcessorFactory f = (ProcessorFactory) ((ValueProvider) resultSource.provider).get();
        ResponseLoader l = f.createSession(macro);
        l.keepRaw = true;
        l.useCache = true;
        var frame = (ConfigBundle) l.load();
        if (frame == null) {
            return null;
        }
        return frame.reader;
    }
}
