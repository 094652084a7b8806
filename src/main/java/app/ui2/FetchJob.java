package app.ui2;

import app.util4.Job;

/**
 * The request task's job: installs the macro of the id into its row of the repository (the row is
 * created when missing), with the fetch the api key selects.
 */
public final class FetchJob implements Job {
   public final RequestTask owner;
   public final int apiKey;
   public final int macroId;

   public FetchJob(RequestTask owner, int apiKey, int macroId) {
      this.owner = owner;
      this.apiKey = apiKey;
      this.macroId = macroId;
   }

   @Override
   public void run() throws Exception {
      owner.repository.updateState(macroId, new LockedCall(owner, macroId, apiKey));
   }
}
