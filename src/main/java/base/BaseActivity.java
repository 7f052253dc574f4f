package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activities are AppCompat activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
