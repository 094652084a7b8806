/*
 * Runnable that asks its owner's notifier to schedule with 8L when mode is 0, and with 4L for any
 * other mode.
 */
package app.editor;

public final class DelayedRunnable implements Runnable {
	public final int mode;
	public final PanelView owner;

	public DelayedRunnable(PanelView owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch(this.mode) {
		case 0:
			this.owner.notifier.schedule(8L);
			break;
		default:
			this.owner.notifier.schedule(4L);
		}

	}
}
