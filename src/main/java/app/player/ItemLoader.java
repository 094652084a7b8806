/*
 * Background load of a macro record by id for PresenterAction. It fetches the record from the
 * repository, wraps it in a Selection, and marks the selection as selected when the record's file
 * is not an existing regular file. That file is resolved from the relative path under the
 * storage's header tag.
 */
package app.player;

import java.io.File;
import java.util.concurrent.Callable;

import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import holder.Selection;

public final class ItemLoader implements Callable
{
	public final BasePresenter presenter;
	public final int index;

	public ItemLoader(final BasePresenter presenter, final int index)
	{
		this.presenter = presenter;
		this.index = index;
	}

	@Override
	public final Object call() throws Exception
	{
		final BasePresenter presenter = this.presenter;
		final MacroRecord record = presenter.repository.getById(this.index);
		if(record == null)
		{
			// A missing record throws, and PresenterAction routes the failure to ErrorHandler mode
			// 2, which clears busy.
			throw new Exception();
		}
		final Selection selection = new Selection(record);
		final String path = record.getRelativePath();
		final String headerTag = ResourceStorage.headerTag;
		final File source = presenter.paths.getFile(path, headerTag);
		final boolean selected = (source.isFile() == false);
		selection.selected = selected;
		return selection;
	}
}
