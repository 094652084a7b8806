package app.base2;

import app.player.AutoOffPresenter;

import app.task.FrameFilter;

import java.util.List;

/**
 * Item source that provides no items and ignores loaded results.
 */
public final class NoOpItemSource extends FrameFilter
{
    @Override
    public final List<AutoOffPresenter> snapshot() { return null; }

    @Override
    public final void loadResults(List list)
    {
        //no op
    }
}
