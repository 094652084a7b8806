/*
 * Error callback for PlaybackPresenter's async work: it passes the failure to the owner's
 * handleError and then calls pause. The kind is fixed at construction and picks the branch;
 * loadPage creates it with kind 1.
 */
package app.presenter2;

import app.base2.BaseViewModel;

import app.util4.ThrowingConsumer;

public final class ErrorHandler implements ThrowingConsumer {
   public final int kind;
   public final PlaybackPresenter owner;

   public ErrorHandler(PlaybackPresenter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      int kind = this.kind;
      // A value that is not a Throwable throws ClassCastException here, before any handling.
      Throwable error = (Throwable)value;
      switch (kind) {
         case 0:
            BaseViewModel first = this.owner;
            // The error is handled before pause runs.
            first.handleError(error);
            first.pause();
            break;
         default:
            BaseViewModel other = this.owner;
            other.handleError(error);
            other.pause();
      }
   }
}
