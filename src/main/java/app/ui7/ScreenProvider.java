package app.ui7;

/** Makes the overlay screen of its kind (AppHelpers.getScreen). */
public interface ScreenProvider {
    ScreenView getScreen();
}
