/*
 * Opens the points screen with the signed-in user's point total, given as the string extra the
 * account page uses. It checks the shown total and the one "Welcome points" record.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MinePointActivityTest extends MallTest {
    @Test
    public void showsTheTotalAndThePointRecords() {
        // The total is read from the server's record so the test does not depend on a fixed
        // number.
        int points = server.user(Accounts.signIn("a8").getEmailAddress()).points;
        // as the account page's btn_point builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePointActivity.class)
                .putExtra("point", String.valueOf(points));
        MinePointActivity screen = Robolectric.buildActivity(MinePointActivity.class, intent).setup().get();
        assertEquals(String.valueOf(points), ((TextView) screen.findViewById(R.id.tv_point)).getText().toString());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Waits until the list holds exactly one record and its row is laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Welcome points", ((TextView) row.findViewById(R.id.item_tv_title)).getText().toString());
        // Rows show earned points with a leading "+", for example "+" followed by the server
        // total.
        assertEquals("+" + points, ((TextView) row.findViewById(R.id.item_tv_point)).getText().toString());
    }
}
