/*
 * Job run for PlaybackPresenter, with the kind fixed at construction. Kind 0 sends a call through
 * LibraryApi for the current macro: deleteItem when it is liked, removeItem otherwise. Any other
 * kind refreshes the cached-page flags through refreshCurrentPage.
 */
package app.presenter2;

import app.api.LibraryApi;

import app.data.model.MacroDetail2;

import app.util4.Job;

public final class ViewUpdateTask implements Job {
   public final int kind;
   public final PlaybackPresenter owner;

   public ViewUpdateTask(PlaybackPresenter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() throws Exception {
      switch (this.kind) {
         case 0:
            PlaybackPresenter ctx = this.owner;
            MacroDetail2 item = ctx.playlist;
            // Only retried a limited number of times
            if (item != null && ++ctx.retryCount <= 2) {
               boolean liked = item.isLiked();
               LibraryApi view = ctx.pageView;
               if (liked) {
                  view.deleteItem(ctx.playlist.getMacroId());
               } else {
                  view.removeItem(ctx.playlist.getMacroId());
               }
            }
            break;
         default:
            this.owner.refreshCurrentPage();
      }
   }
}
