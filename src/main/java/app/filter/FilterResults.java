package app.filter;

import app.task.FrameFilter;

import app.event.ResultEvent;

/**
 * FilterScreen subscribes to results and keeps that subscription in this object's buffer.
 */
public final class FilterResults extends FrameFilter {

    public FilterResults() {
        super(2);
    }

    public final Q7.a_2<ResultEvent<Boolean>> results = new Q7.a_2<>();
}
