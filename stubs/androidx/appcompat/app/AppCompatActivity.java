// Stand-in for AndroidX AppCompat's AppCompatActivity: the framework's Activity does all the work.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * An empty Activity subclass, unlike AndroidX's, which extends FragmentActivity and adds the
 * support action bar.
 */
public class AppCompatActivity extends Activity {
}
