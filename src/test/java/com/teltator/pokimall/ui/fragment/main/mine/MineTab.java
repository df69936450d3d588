/*
 * Helpers that open the main activity on the mine tab and find the fragments it shows. open keeps
 * the activity controller in a static field so tests can drive lifecycle later; page and tab
 * search fragment managers and return null when nothing matches.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.fragment.main.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The mine tab as the app opens it (MainActivity, extra "tab" 4) and the pages it shows. */
final class MineTab {
    /**
     * Static and overwritten by each open, so it always refers to the activity opened last.
     */
    static ActivityController<MainActivity> controller;

    static MainActivity open() {
        // The "tab" extra 4 makes the main activity start on the mine tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /** What MineFragment shows in R.id.parent: the login/register page or the account page. */
    static Fragment page(MainActivity main) {
        // Takes the first MineFragment among the activity's fragments and returns its child in
        // R.id.parent; null when there is no MineFragment or that container is empty.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getChildFragmentManager().findFragmentById(R.id.parent);
            }
        }
        return null;
    }

    /**
     * Returns the first child of loginRegister that is an instance of type, or null, so callers
     * wait for it before using it.
     */
    static <T extends Fragment> T tab(Fragment loginRegister, Class<T> type) {
        for (Fragment f : loginRegister.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Sets the text directly, with no key events, which is enough for forms that read the field on
     * submit.
     */
    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
