/*
 * Interpreter that aborts a script once it runs past a time limit. runScript stamps
 * lastDispatchedAt in the shared TimestampHolder. Each executeAll call then compares the elapsed
 * time with timeoutMs before running its nodes, and throws Interpreter2.AbortException when the
 * limit is exceeded. The check happens only when a block is entered, so a block already running is
 * not cut off by this class.
 */
package app.timeout;

import app.parse.core.Interpreter;
import app.parse.core.Interpreter2;
import app.parse.core.MainFunction;
import app.parse.core.Node;
import app.parse.core.Reporter;
import app.output.ScriptOutput;
import app.script.DefaultTypeRegistry;
import app.ui2.TimestampHolder;

import android.os.SystemClock;

import java.util.List;

public final class RequestTimeoutInterceptor extends Interpreter {
   public final TimestampHolder watchdog;

   public RequestTimeoutInterceptor(Reporter ctrl, ScriptOutput vmRegistry, DefaultTypeRegistry varTypes, TimestampHolder watchdog) {
      super(ctrl, vmRegistry, varTypes);
      this.watchdog = watchdog;
   }

   @Override
   public final Object executeAll(List<Node> lines) {
      TimestampHolder watchdog = this.watchdog;
      // Abort once more time has passed since the last dispatch than the allowed limit
      if (SystemClock.elapsedRealtime() - watchdog.lastDispatchedAt > watchdog.timeoutMs) throw new Interpreter2.AbortException();
      return super.executeAll(lines);
   }

   @Override
   public final int runScript(MainFunction mainFunc) {
      // The stamp must be set before super runs; otherwise a stamp left from an earlier run could
      // abort the first block at once.
      this.watchdog.lastDispatchedAt = SystemClock.elapsedRealtime();
      return super.runScript(mainFunc);
   }
}
