package app.factory2;

/** The view model of a class that a screen holds, as ViewModelFactory hands it out. */
public final class ViewModelLookup {
    private ViewModelLookup() {
    }

    public static Object find(Object owner, Class<?> type) {
        return new ViewModelFactory().create(owner, type);
    }
}
