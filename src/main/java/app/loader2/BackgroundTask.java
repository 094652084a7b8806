package app.loader2;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.photo.ImagePickerLayout;
import app.util4.Job;

/**
 * The shrinker's merged completion job, built as new BackgroundTask(owner, result, adapter, kind):
 * kind 2 shows the images an image picker loaded in the background in its list's adapter.
 */
public final class BackgroundTask implements Job {
    public final Object owner;
    public final Object result;
    public final Object adapter;
    public final int kind;

    public BackgroundTask(Object owner, Object result, Object adapter, int kind) {
        this.owner = owner;
        this.result = result;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((ImagePickerLayout) owner).showResults((ArrayList) result, (ArrayAdapter) adapter);
                return;
            default:
                throw new IllegalStateException("BackgroundTask kind " + kind);
        }
    }
}
