package app.ui2;

import android.os.Handler;
import android.os.Looper;

import app.action.Action;
import app.api2.UserSessionApi;
import app.codegen.ScriptGenerator;
import app.controller.Controller;
import app.parse.core.Visitor;
import app.screen.ErrorView;
import overlay.ScheduledTask;
import session.SessionController;

import java.util.List;

/**
 * The test run's host: it writes the chosen actions as script with the registry's generator (set
 * up on the edit session, as the play run's is on its session), makes it on the edit mode's
 * script controller and runs it there to its end, on the caller's thread. What the script writes
 * to the console, or why it could not be made or stopped, goes to the edit service's channel.
 */
public final class TestRunHost implements TimedSessionController.Host, Visitor.Callback {
    public final UserSessionApi session;
    public final SessionController controller;
    public final ErrorView channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The console lines of the run going on. */
    public final StringBuilder output = new StringBuilder();

    public TestRunHost(UserSessionApi session, SessionController controller, ErrorView channel) {
        this.session = session;
        this.controller = controller;
        this.channel = channel;
        controller.addListener(this);
    }

    @Override
    public Controller.Result convert(List actions) {
        ScriptGenerator generator = controller.getConfig().analytics;
        StringBuilder code = new StringBuilder();
        synchronized (generator) {
            generator.configure(session);
            generator.appendActions(code, (List<Action>) actions);
            if (generator.hasErrors()) {
                return show(Controller.Result.create(generator.getErrors()));
            }
        }
        Controller.Result made = controller.lookup(code.toString());
        if (!made.enabled) {
            return show(made);
        }
        output.setLength(0);
        new ScheduledTask(0, 1, controller).run();
        if (controller.source.errors.hasEntries()) {
            return show(Controller.Result.create(output + controller.source.errors.formatAll()));
        }
        return show(new Controller.Result(true, output.toString()));
    }

    /** A console line of the script. */
    @Override
    public void onMessage(String msg) {
        output.append(msg).append(System.lineSeparator());
    }

    private Controller.Result show(Controller.Result result) {
        String text = result.message == null ? "" : result.message.trim();
        if (!text.isEmpty()) {
            handler.post(() -> channel.showMessage(text));
        }
        return result;
    }
}
