/*
 * Single-slot hand-off of strings between threads, plus a listener list. getName blocks until
 * setName or reset offers a string into the one-element queue, and the sentinel from reset makes
 * the waiting reader throw AbortException. append forwards text to every registered listener.
 */
package app.parse.core;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public final class StringChannel implements Visitor {
	public final LinkedBlockingQueue<String> queue;
	public ArrayList<Visitor.Callback> listeners;
	/**
	 * The field is volatile so other threads can see whether a reader is currently blocked in
	 * getName.
	 */
	public volatile boolean reading;
	public StringChannel() {
		super();
		queue = new LinkedBlockingQueue<>(1);
	}

	@Override
	public final void setListener(Visitor.Callback l) {
		// Removes the given callback, and does nothing before any listener has been added.
		if (listeners==null) return;
		listeners.remove(l);
	}
	@Override
	public final boolean isEnabled() {
		return reading;
	}
	@Override
	public final String getName() {
		LinkedBlockingQueue q=queue;
			// Anything offered before the read begins is discarded, so only a string offered while
			// waiting is returned.
			q.clear();
			String h="";
			try {
				reading = true;
				h = (String) q.take();	
				reading=false;
			} catch (InterruptedException e) {
				reading=false;
				Thread.currentThread().interrupt();
				return h;
			}
			// identity check: only the sentinel offered by reset() aborts
			if (h == "!@#$%^&*()")
				throw new Interpreter2.AbortException();
		return h;
	}
	@Override
	public final void setName(String s) {
		LinkedBlockingQueue q=queue;
		// Clearing first lets offer succeed on the capacity-one queue, replacing any unread
		// string.
		q.clear();
		q.offer(s);		
	}
	@Override
	public final void reset() {
		LinkedBlockingQueue q=queue;
		q.clear();
		q.offer("!@#$%^&*()");		
	}
	@Override
	public final void append(final String buffered)  {
		if (listeners==null) return;
		for (final Visitor.Callback l : listeners)
			l.onMessage(buffered);
	}
	@Override
	public final void addListener(Visitor.Callback callback) {
		if (listeners==null)
			listeners=new ArrayList<>();
		// The same callback is never added twice.
		if (listeners.contains(callback))
			return;
		listeners.add(callback);
	}
	@Override
	public final void close() {
		queue.clear();
	}

}
