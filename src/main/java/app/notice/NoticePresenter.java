package app.notice;

import android.util.SparseIntArray;

import app.screen.ErrorView;

/**
 * Shows a screen's notices (ActionDispatcher kind 16): a notice is a string resource, looked up in
 * resources first, where a screen may have put another text in its place, and shown through the
 * screen's message channel.
 */
public final class NoticePresenter {
    public final Texts resources;
    public final ErrorView view;

    public NoticePresenter(final Texts resources, final ErrorView view) {
        this.resources = resources;
        this.view = view;
    }

    /** The string resources a screen shows in place of others; any other resource stands as it is. */
    public static final class Texts {
        private final SparseIntArray replacements = new SparseIntArray();

        public void put(final int resId, final int replacement) {
            replacements.put(resId, replacement);
        }

        public int getValue(final int resId) {
            return replacements.get(resId, resId);
        }
    }
}
