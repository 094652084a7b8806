package app.model6;

import app.sources.ModelSource;

import java.util.HashMap;
import java.util.Set;

/** Maps the {@link ModelKey} class to the {@link ModelSource} of each registration. */
public final class ModelIndex {
	public final HashMap byKey = new HashMap<>();

	public ModelIndex(final Set<Registration> models) {
		for (Registration candidate : models) {
			// Every put uses the same ModelKey.class key, so each registration replaces the
			// previous one and the map holds at most one source.
			byKey.put(ModelKey.class, candidate.source);
		}
	}

	public static final class Registration {
		public final ModelSource source;

		public Registration(final ModelSource source) {
			this.source = source;
		}
	}
}
