/*
 * Tests the profile editor. The test writes a starting value into the signed-in user's server-side
 * profile, opens the editor the same way the profile screen does, changes a choice, and waits for
 * the server to hold the new value.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;

import mallserver.MallServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class EditProfileActivityTest extends MallTest {
    /**
     * The server-side record of the account signed in before each test. Reads and writes to its
     * profile lock on the server.
     */
    private MallServer.User user;

    @Before
    public void signIn() {
        user = server.user(Accounts.signIn("a9").getEmailAddress());
    }

    /** Opens the section as MineProfileActivity's button opens it. */
    private EditProfileActivity open(int button, String key, String value) {
        // Locked because the server also changes this profile object when it answers the app's
        // requests, on another thread.
        synchronized (server) {
            user.profile.addProperty(key, value);
        }
        MineProfileActivity profile = Robolectric.buildActivity(MineProfileActivity.class).setup().get();
        // Going through MineProfileActivity's button gives the editor the same intent extras it
        // gets in the app.
        profile.findViewById(button).performClick();
        return Robolectric.buildActivity(EditProfileActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Returns null when the key is absent and otherwise the stored value as a string. Like the
     * write in open, it locks on the server.
     */
    private String saved(String key) {
        synchronized (server) {
            JsonElement value = user.profile.get(key);
            return value == null ? null : value.getAsString();
        }
    }

    @Test
    public void skinTypeChoiceIsSaved() {
        EditProfileActivity screen = open(R.id.btn_skin_type, "skintype", "1");
        // Waits until the loaded value "1" has checked the first radio button, so the later click
        // is a real change.
        waitFor(((RadioButton) screen.findViewById(R.id.rb_skin_type_1))::isChecked);
        screen.findViewById(R.id.rb_skin_type_3).performClick();
        waitFor(() -> "3".equals(saved("skintype")));
    }

    @Test
    public void lensColourAndPickedDegreesAreSaved() {
        EditProfileActivity screen = open(R.id.btn_preference, "leftdegrees", "-50");
        TextView left = (TextView) screen.findViewById(R.id.btn_edit_profile_left);
        waitFor(() -> "-50".equals(left.getText().toString()));
        screen.findViewById(R.id.rb_lenses_color_2).performClick();
        waitFor(() -> "2".equals(saved("contactlenscolor")));
        left.performClick();
        // Index 23 of the degree list is the entry the assertions expect to read "150".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(23);
        waitFor(() -> "150".equals(saved("leftdegrees")));
        assertEquals("150", left.getText().toString());
        // Saving the degrees must not overwrite the lens colour that was saved earlier.
        assertEquals("2", saved("contactlenscolor"));
    }
}
