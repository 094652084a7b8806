package app.detail;

import app.fileutil.ResourceStorage;
import app.model3.RowItem;
import app.model3.ScreenBase;
import app.screen.ErrorView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

/**
 * The second tab of the resource screen: the row chosen there, the label searched for, and the
 * export it runs, which is busy until its task ends.
 */
public final class FormPresenter extends ScreenBase {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean busy;
    /** The label the rows are searched by. */
    public String sourceLabel;
    public RowItem selected;
    /** Where shared resource images are written (its shared image folder). */
    public final ResourceStorage storage;
    /** The files the last share wrote. */
    public List<File> shared;

    public FormPresenter(ErrorView dialogs, ResourceStorage storage) {
        super(dialogs);
        this.storage = storage;
    }

    /** A null row clears the choice. */
    public void select(RowItem row) {
        if (selected == row) {
            return;
        }
        selected = row;
        notifyChange();
    }

    public void notifyChanged() {
        notifyChange();
    }

    @Override
    public void onDone() {
        disposables.dispose();
        super.onDone();
    }
}
