package app.player;

public abstract class TitledPresenter extends Z.a_2
{
	public String title;

	public String getTitle()
	{
		return this.title;
	}

	public final void setTitle(final String title)
	{
		this.title = title;
		// Notifies even when the title is unchanged.
		s(333);
	}

	public abstract void refresh();
}
