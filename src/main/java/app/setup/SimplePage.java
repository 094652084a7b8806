package app.setup;

/** The last page: the wizard is done; it shows only its text. */
public class SimplePage extends BasePage {
}
