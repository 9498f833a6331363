/*
 * Base class for the app's activities. Before anything else runs, it wraps the activity's context
 * with ViewPump. It logs each main lifecycle callback under the runtime class name, and it offers
 * helpers that show a long Snackbar from either a string or a string resource. The static block
 * runs once, when the class is first loaded, so vector-drawable support is switched on before any
 * subclass inflates a layout.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Uses the runtime class, so a subclass logs under its own simple name rather than
     * BaseActivity.
     */
    public final String logTag = getClass().getSimpleName();


    static {
        // Process-wide AppCompat switch that is set once per class load, not once per activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void showSnackbarRes(View view, int message, boolean importantForAccessibility) {
        // Resolves the resource id to text with getString, then follows the same path as
        // showSnackbar.
        showSnackbar(view, getString(message), importantForAccessibility);
    }

    public void showSnackbar(View view, String s, boolean importantForAccessibility) {
        Snackbar snackbar = Snackbar.make(view, s, Snackbar.LENGTH_LONG);
        // When the flag is false, the Snackbar view keeps its default accessibility setting;
        // nothing is reset.
        if (importantForAccessibility) {
            ViewCompat.setImportantForAccessibility(snackbar.getView(), ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        snackbar.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping here, before super, means every view this activity inflates passes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each callback here calls super first, then passes logTag and the callback name to
        // Timber.d.
        super.onCreate(savedInstanceState);
        Timber.d(logTag + "--> onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d(logTag + "--> onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d(logTag + "--> onPause");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Timber.d(logTag + "--> onRestoreInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d(logTag + "--> onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.d(logTag + "--> onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d(logTag + "--> onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d(logTag + "--> onStop");
    }
}
