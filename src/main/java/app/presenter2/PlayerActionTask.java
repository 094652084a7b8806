/*
 * Job run for PlaybackPresenter, with the kind fixed at construction. Kind 0 flips the like state
 * of the current macro on the local object, pushes update ids 151 and 152, and pauses. Any other
 * kind pushes update ids 143 and 41.
 */
package app.presenter2;

import app.data.model.MacroDetail2;

import app.util4.Job;

public final class PlayerActionTask implements Job {
   public final int kind;
   public final PlaybackPresenter owner;

   public PlayerActionTask(PlaybackPresenter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            PlaybackPresenter presenter = this.owner;
            MacroDetail2 item = presenter.playlist;
            // With no macro loaded, nothing happens, not even pause.
            if (item != null) {
               if (item.isLiked()) {
                  presenter.playlist.unlike();
               } else {
                  presenter.playlist.like();
               }

               // The updates follow the flip, so bindings read the new state.
               presenter.dispatchUpdate(151);
               presenter.dispatchUpdate(152);
               presenter.pause();
            }
            break;
         default:
            PlaybackPresenter target = this.owner;
            target.dispatchUpdate(143);
            target.dispatchUpdate(41);
      }
   }
}
