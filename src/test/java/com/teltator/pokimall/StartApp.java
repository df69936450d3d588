/*
 * Launches SplashActivity, then builds each activity the app asks for, since Robolectric only
 * records such requests, until one is MainActivity. It then waits until a visible RecyclerView has
 * items and lays the window out at 1080x1920 px, which is the configured 360x640 dp at xxhdpi's
 * 3x. feedItems counts adapter items while visibleTexts gathers the texts shown on screen. Shown
 * dialogs are drawn over the window bitmap before both outputs are written.
 */
package com.teltator.pokimall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The app's start (README: mvn -B test -Dtest=StartApp): the launcher intent under Robolectric with
 * MyApplication against the mall server stand-in; follows the screens the app starts (tapping Next
 * on the first run's language screen) up to MainActivity with the home feed loaded, and writes what
 * the window shows to target/start/screen.txt (visible texts, or hints of empty fields) and
 * target/start/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends MallTest {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        while (!(activity instanceof MainActivity)) {
            Activity current = activity;
            // Idles the main looper until the current screen has asked for its next activity,
            // whether after a timer or after a server answer.
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            // Taking the request removes it, so the next pass waits for a request from the newly
            // built activity.
            intent = shadowOf(current).getNextStartedActivity();
            System.out.println("started " + intent.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Only a screen that shows btnNext is tapped past; other screens go on by themselves.
            View next = activity.findViewById(R.id.btnNext);
            if (next != null && next.isShown()) {
                next.performClick();
            }
        }
        View window = activity.getWindow().getDecorView();
        // The feed arrives from the server on other threads, so the layout and capture must wait
        // for it.
        waitFor(() -> feedItems(window) > 0);
        // EXACTLY fixes the decor view at the bitmap's size, so drawing fills the whole 1080x1920
        // canvas.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        visibleTexts(window, texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // dialogs the app shows over the window (dimmed), as their own windows place them
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                visibleTexts(view, texts.append("[dialog]\n"));
                // Alpha 0x99 is 153 of 255, about 60 percent black, over everything drawn so far,
                // including earlier dialogs.
                canvas.drawColor(0x99000000);
                canvas.save();
                // Centres the dialog, e.g. a 900 px wide one is shifted right by (1080 - 900) / 2
                // = 90 px.
                canvas.translate((1080 - view.getWidth()) / 2f, (1920 - view.getHeight()) / 2f);
                view.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File("target/start");
        // Relative to the working directory; mkdirs does nothing if the folder already exists.
        dir.mkdirs();
        Files.writeString(new File(dir, "screen.txt").toPath(), texts);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.print(texts);
    }

    /** Items in the home feed lists that are on screen. */
    private static int feedItems(View view) {
        int n = 0;
        // A visible RecyclerView counts all of its adapter's items, including rows scrolled out of
        // view, and its children are not searched; other groups are searched recursively.
        if (view instanceof RecyclerView && view.getGlobalVisibleRect(new Rect())) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            n += adapter == null ? 0 : adapter.getItemCount();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += feedItems(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    private static void visibleTexts(View view, StringBuilder out) {
        // A hidden or fully clipped view is skipped along with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field reports its hint instead; a TextView with neither text nor hint adds
            // nothing.
            CharSequence text = textView.length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
