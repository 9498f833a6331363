package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import b.c.a.m;
import b.c.e.Ha;
import b.j.h.t;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import k.a.b_2;

/**
 * Base for activities. It logs each lifecycle callback under the concrete class name.
 */
public abstract class BaseActivity extends m {
    /**
     * Uses getClass(), so each subclass logs under its own simple name.
     */
    public final String logTag = getClass().getSimpleName();


    static {
        Ha.a = true;
    }

    /**
     * Resolves the string resource, then shows it like showSnackbar.
     */
    public void showSnackbarRes(View view, int message, boolean importantForAccessibility) {
        showSnackbar(view, getString(message), importantForAccessibility);
    }

    public void showSnackbar(View view, String s, boolean importantForAccessibility) {
        Snackbar snackbar = Snackbar.a(view, s, 0);
        if (importantForAccessibility) {
            t.i(snackbar.f, 1);
        }
        snackbar.g();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context in ViewPumpContextWrapper makes ViewPump see every view this
        // activity inflates.
        super.attachBaseContext(new ViewPumpContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each callback here calls super first, then passes logTag and the callback name to
        // b_2.c.a.
        super.onCreate(savedInstanceState);
        b_2.c.a(logTag + "--> onCreate", new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2.c.a(logTag + "--> onDestroy", new Object[0]);
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.c.a(logTag + "--> onPause", new Object[0]);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        b_2.c.a(logTag + "--> onRestoreInstanceState", new Object[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.c.a(logTag + "--> onResume", new Object[0]);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        b_2.c.a(logTag + "--> onSaveInstanceState", new Object[0]);
    }

    @Override
    public void onStart() {
        super.onStart();
        b_2.c.a(logTag + "--> onStart", new Object[0]);
    }

    @Override
    public void onStop() {
        super.onStop();
        b_2.c.a(logTag + "--> onStop", new Object[0]);
    }
}
