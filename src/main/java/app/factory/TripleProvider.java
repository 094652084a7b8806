/*
 * Builds either a registry-backed interpreter (kind 0) or a CaptureSettingsModel (any other kind)
 * from three dependency providers, and returns a new object on each get() call.
 */
package app.factory;

import app.capture.CaptureSettingsModel;
import app.capture.listener.CaptureRepository;
import app.data.DeviceInfo;
import app.interp.RegistryInterpreter;
import app.parse.core.Interpreter;
import app.parse.core.InterpreterContext;
import app.registry.SecondaryRegistry;
import app.scriptio.ScriptSource;
import app.ui2.CaptureFormatter;
import inject.ValueProvider;

public final class TripleProvider implements ValueProvider {
    public final int kind;
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;

    public TripleProvider(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            {
                InterpreterContext context = (InterpreterContext) ((Provider12) first).get();
                // second must be a ComponentGraphProvider, whose get() builds a new registry on
                // every call, so each interpreter made here gets its own registry and handlers.
                SecondaryRegistry registry = (SecondaryRegistry) ((ComponentGraphProvider) second).get();
                ScriptSource scriptSource = (ScriptSource) ((Provider16) third).get();
                Interpreter interpreter = new RegistryInterpreter(context, registry, scriptSource);
                // Set on the interpreter's options object after the constructor returns, so
                // callers always receive the interpreter with this option enabled.
                interpreter.options.enabled = true;
                return interpreter;
            }
            default:
            {
                DeviceInfo deviceInfo = (DeviceInfo) first.get();
                CaptureRepository repository = (CaptureRepository) second.get();
                // third must be a CaptureFormatterProvider.
                CaptureFormatter formatter = (CaptureFormatter) ((CaptureFormatterProvider) third).get();
                return new CaptureSettingsModel(deviceInfo, repository, formatter);
            }
        }
    }
}
