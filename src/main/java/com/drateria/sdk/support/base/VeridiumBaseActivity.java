/*
 * Base activity that gives subclasses a Handler, sets up the window before the superclass onCreate
 * runs, and swaps fragments into a single container.
 */
package com.drateria.sdk.support.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drateria.sdk.support.R;

public abstract class VeridiumBaseActivity extends AppCompatActivity {
    private final String LOG_TAG = this.getClass().getSimpleName();

    protected Handler mUiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created in onCreate, so it is bound to the main thread's Looper and stays null until
        // then.
        mUiHandler = new Handler();
        initWindow(getWindow());
        super.onCreate(savedInstanceState);
    }

    protected void showFragment(Fragment fragment) {
        // Replaces whatever fragment is in fragment_container, so the subclass layout has to
        // provide that id.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    protected void initWindow(Window window) {
        if (Build.VERSION.SDK_INT >= 19) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
