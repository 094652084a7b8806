/*
 * Carries a PublishSubject of boolean ResultEvents for FilterScreen to subscribe to, on a
 * FrameFilter built with 2.
 */
package app.filter;

import app.task.FrameFilter;

import app.event.ResultEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class FilterResults extends FrameFilter {

    public FilterResults() {
        super(2);
    }

    public final PublishSubject<ResultEvent<Boolean>> results = PublishSubject.create();
}
