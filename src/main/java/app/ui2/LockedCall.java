/*
 * Adapts RequestTask.install to Mapper, passing the stored from and to values, and removes the
 * task's id from the owner's request queue whether install returns or throws.
 */
package app.ui2;

import app.data.Mapper;
import app.loader2.ProcessorFactory;
import app.model4.MacroRecord;

public final class LockedCall implements Mapper {
   public final int from, to;
   public final RequestTask owner;

   public LockedCall(RequestTask action, int executionDepth, int minimumStateTime) {
      owner = action;
      from = executionDepth;
      to = minimumStateTime;
   }

   @Override
   public final Object map(Object data) {
      int from_final = from;
      int to_final = to;
      MacroRecord task = (MacroRecord) data;
      BaseLoader _this = owner;

      ProcessorFactory wait_obj = _this.requestQueue;
      try {
         return _this.install(task, from_final, to_final, null);
      } finally {
         wait_obj.removeTask(task.getId());
      }
   }
}
