/*
 * Holds one Context, fixed at construction, for code that needs one passed along.
 */
package app.capture;

import android.content.Context;

public final class ContextHolder
{
    public final Context context;

    public ContextHolder(final Context context)
    {
        this.context = context;
    }
}
