package app.query.builder;

import app.api2.PlaybackApi;
import app.badge.SettingsHolder;
import app.config2.AppConfig;
import app.data2.FlagSet;
import app.model5.Action;
import app.style.ResourceRegistry;
import imagefilter2.ResultSink;

import java.util.List;

/**
 * The query-mode builder AppRegistry holds (as tracker): turns the visual macro of a playback
 * session (its variables, functions and jobs) into syntax trees through the config loader's
 * converters. The loader's script-name tables come from hidden token streams; until a loader
 * read from them is set, a query build fails with an IllegalStateException.
 */
public class QueryBuilder {
    /** The loader whose name tables and converters the trees are built with. */
    public ConfigLoader loader;

    public BuildResult buildForQuery(PlaybackApi api) {
        ConfigLoader loader = this.loader;
        if (loader == null) {
            throw new IllegalStateException(
                    "the condition query needs the script-name tables, which are hidden; no reader is written for them");
        }
        return new BuildResult(loader, api.getAuthState());
    }

    /** One build: the loader it uses and the session state it converts. */
    public static final class BuildResult {
        private final ConfigLoader context;
        private final SettingsHolder state;

        public BuildResult(ConfigLoader context, SettingsHolder state) {
            this.context = context;
            this.state = state;
        }

        /** Predicates are wrapped in the report call when the playback's flags are enabled. */
        public void applyOptions(FlagSet flags) {
            context.wrapResults = flags != null && flags.isEnabled();
        }

        public ConfigLoader getContext() {
            return context;
        }

        /**
         * Names the variables, functions and jobs, then converts them in that order into one sink:
         * an outcome of size 0 holding the sink. Without a visual macro the outcome is empty of a
         * sink, which the caller reports as an error.
         */
        public ArrayBuffer getOutcome() {
            AppConfig config = state == null ? null : state.styleSpec;
            if (config == null) {
                return new ArrayBuffer(1, null);
            }
            ResourceRegistry names = context.executor;
            // Variables are named on their first use (ResourceRegistry.resolve); functions and jobs now.
            ResourceRegistry.clearEntries(names.shapes, 0, config.getVersions(), names.shapeFactory);
            ResourceRegistry.fillEntries(names.styles, config.getUpdates(), names.styleFactory);
            ResourceRegistry.fillEntries(names.styles, config.getJobs(), names.styleFactory);
            ResultSink sink = new ResultSink();
            convertAll(sink, config.getVersions());
            convertAll(sink, config.getUpdates());
            convertAll(sink, config.getJobs());
            return new ArrayBuffer(0, sink);
        }

        private void convertAll(ResultSink sink, List<? extends Action> actions) {
            for (Action action : actions) {
                if (action != null && !action.isDisabled()) {
                    context.getBehavior(action.defaultActionType()).convert(context, sink, action);
                }
            }
        }
    }
}
