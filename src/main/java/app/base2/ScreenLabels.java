/*
 * Presenter type whose subclasses supply a screen's help text, title and subtitle.
 */
package app.base2;

import app.player.AutoOffPresenter;

public abstract class ScreenLabels extends AutoOffPresenter
{
    public abstract String getHelpText();
    public abstract String getTitle();
    public abstract String getSubtitle();
}
