// Stand-in for the support library's AppCompatActivity, which the registry does not serve: it
// hands on to the framework's Activity and its action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Returns the framework bar, not AppCompat's own.
     */
    public android.app.ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
