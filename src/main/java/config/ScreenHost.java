package config;

/** The screen that hosts the play session's message list and shows its single messages. */
public interface ScreenHost {
    void showMessage(String message);
}
