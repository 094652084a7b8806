/*
 * Holds in final fields the collaborators passed to its constructor: a processor factory, a name
 * factory, six CacheClock instances, an attribute map and a string lookup. The DeviceInfo argument
 * is not stored. Parameter and field names match, except that stringLookup is kept in cache and
 * attributeMap in dispatcher.
 */
package app.query.builder;

import timing.CacheClock;
import app.data.DeviceInfo;
import app.loader2.ProcessorFactory;
import app.strings.StringLookup;
import app.style.AttributeMap;
import imagefilter2.NameFactory;

public final class ComponentFactory {

    public final ProcessorFactory settings;
    public final NameFactory loader;
    public final CacheClock network;
    public final CacheClock storage;
    public final CacheClock parser;
    public final CacheClock resolver;
    public final CacheClock scheduler;
    public final CacheClock logger;
    public final AttributeMap dispatcher;
    public final StringLookup cache;

    public ComponentFactory(DeviceInfo deviceInfo, StringLookup stringLookup, ProcessorFactory settings, NameFactory loader, CacheClock network, CacheClock storage, CacheClock parser, CacheClock resolver, CacheClock scheduler, CacheClock logger, AttributeMap attributeMap) {
        this.cache = stringLookup;
        this.settings = settings;
        this.loader = loader;
        this.network = network;
        this.storage = storage;
        this.parser = parser;
        this.resolver = resolver;
        this.scheduler = scheduler;
        this.logger = logger;
        this.dispatcher = attributeMap;
    }

}
