/*
 * Click listener whose kind chooses its effect: 0 opens screen 206 for the presenter's session,
 * and any other value calls cancelAll on the presenter's session.
 */
package app.format;

import action.queue.ActionQueue;
import app.api2.ResultListener;
import app.attributes.AttributeBundle;
import app.core.FlushHandler;
import app.core.SessionPresenter;
import app.model3.RowItem;
import app.store.Group2;

public final class RefreshAction implements ResultListener {
	
	public final int kind;
	public final SessionPresenter fragment;
	
	public RefreshAction(SessionPresenter fragment, int kind)
	{
		this.kind = kind;
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(RowItem v) {
		
		switch(this.kind)
		{
			case 0:
				// When getOrCreateSession returns null, the click does nothing; otherwise the
				// session goes under key 21 and a queue already holding a FlushHandler goes under
				// key 20 before navigating.
				final Group2 track = fragment.getOrCreateSession();
	            if (track != null) {
	                final AttributeBundle args = new AttributeBundle();
	                args.put(21, track);

	                final ActionQueue queue = new ActionQueue();
	                queue.enqueueImmediate(new FlushHandler(fragment));
	                args.put(20, queue);

	                fragment.navigator.navigate(206, args);
	            }
	            return;
	        default:
	            fragment.session.cancelAll();
	            return;
	    }
        
    }

}
