package app.scripting;

import android.util.ArrayMap;

import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.script.NativeSymbol;
import app.strings.StringLookup;

/**
 * Keyed stopwatches that share a base time. A new entry counts from createdAt, not from the moment
 * its key is first queried.
 */
public final class EntryCache extends ScriptElement {
	public final ArrayMap <String, Stopwatch> entries;
	public long createdAt;
	public EntryCache() {
		entries = new ArrayMap<>();
		createdAt = System.currentTimeMillis();
	}
	public static abstract class CacheFunction extends NativeSymbol {
		public final EntryCache owner;
		public CacheFunction(String id, EntryCache parent) {
			super(id);
			owner = parent;
		}
	}
	public static final class CreateCache extends NamedFunctionBase {
		public CreateCache(String elem, StringLookup names) {
			super(elem, names);
		}
		@Override public final Object call(Interpreter interp, Object[] args, Token site) {
			AppRegistry registry = (AppRegistry)interp.getEnvironment();
			EntryCache holder = new EntryCache();
			holder.session = registry;
			holder.defaults = registry.defaults;
			holder.handler = registry.getHandler(CreateCache.class);
			return holder;
		}
	}
	public static final class ClearEntries extends CacheFunction {
		public ClearEntries(String elem, EntryCache cache) {
			super(elem, cache);
		}
		@Override public final Object call(Interpreter interp, Object[] args, Token site) {
			EntryCache cache = owner;
			// Entries created after a clear count from the clear time.
			cache.createdAt = System.currentTimeMillis();
			cache.entries.clear();
			return null;
		}
		@Override public final Bindable bind(Frame elem) {
			EntryCache next = (EntryCache)elem;
			return new ClearEntries(name, next);
		}
	}
	public static final class CountEntry extends CacheFunction {
		public CountEntry(String elem, EntryCache cache) {
			super(elem, cache);
		}
		@Override public final Object call(Interpreter interp, Object[] args, Token site) {
			EntryCache cache = owner;
			Stopwatch sw = cache.entries.get((String)args[0]);
			if (sw == null) {
				AppRegistry reg = (AppRegistry)cache.session;
				sw = new Stopwatch();
				sw.session = reg;
				sw.defaults = reg.defaults;
				sw.handler = reg.getHandler(Stopwatch.StopwatchConstructor.class);
				sw.pausedAt = -1L;
				// A key first queried 5 s after creation, with a 3000 ms threshold, fires at once.
				sw.startTime = cache.createdAt;
				cache.entries.put((String)args[0], sw);
			}
			// The threshold arrives as a Double and is truncated to whole milliseconds, so 1500.9
			// becomes 1500. The entry fires when the elapsed time reaches the threshold.
			boolean fire = sw.elapsedMillis() >= ((Double)args[1]).intValue();
			// the optional third argument decides whether a fired entry restarts
			if (fire && (args.length < 3 || Boolean.TRUE.equals(args[2]))) {
				// A restart zeroes the banked time and counts from now.
				sw.startTime = -1L;
				sw.accumulated = 0L;
				sw.pausedAt = -1L;
				sw.startTime = System.currentTimeMillis();
			}
			return fire;
		}
		@Override public final Bindable bind(Frame elem) {
			EntryCache next = (EntryCache)elem;
			return new CountEntry(name, next);
		}
	}
	public static final class RefreshEntries extends CacheFunction {
		public final boolean reset;
		public RefreshEntries(String elem, EntryCache cache, boolean opt) {
			super(elem, cache);
			reset = opt;
		}
		@Override public final Object call(Interpreter interp, Object[] args, Token site) {
			EntryCache cache = owner;
			for (Stopwatch sw : cache.entries.values()) {
				// true restarts the running period, false pauses and banks the elapsed time
				if (reset) {
					sw.pausedAt = -1L;
					sw.startTime = System.currentTimeMillis();
				} else if (sw.pausedAt == -1L) {
					// Banks the time run so far. With startTime 1000, accumulated 200 and now
					// 1600, accumulated becomes 800.
					long now = sw.pausedAt = System.currentTimeMillis();
					sw.accumulated = now - sw.startTime + sw.accumulated;
				}
			}
			return null;
		}
		@Override public final Bindable bind(Frame elem) {
			EntryCache next = (EntryCache)elem;
			return new RefreshEntries(name, next, reset);
		}
	}
}
