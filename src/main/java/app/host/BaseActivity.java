package app.host;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base: an AppCompat activity, so its theme's action bar and dialogs apply. */
public abstract class BaseActivity extends AppCompatActivity {
}
