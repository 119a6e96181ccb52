// Stand-in for androidx AppCompatActivity (androidx is not served here): the platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike AppCompatActivity, adds nothing: no AppCompat theme required, no support action bar.
 */
public class AppCompatActivity extends Activity {}
