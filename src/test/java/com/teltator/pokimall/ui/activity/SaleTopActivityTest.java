/*
 * Tests the sale ranking page and holds three helpers that other activity tests import statically.
 * list finds the RecyclerView on the resumed tab once its first row is laid out. row scrolls a
 * list to a position and returns a child view of that row. started captures the intent a static
 * start method fires from a plain caller activity. The tests open the page through its launch
 * method, check that row clicks open the product page or fill the local cart, and switch the
 * ranking through the sort panel before sharing.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.database.DbOperations;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.Consumer;

public class SaleTopActivityTest extends MallTest {

    /** The list with the given id on the shown tab (TabPagerAdapter resumes only that page), once it holds rows. */
    static RecyclerView list(FragmentActivity page, int id) {
        // A one-element array lets the lambda hand the found view back, since a Java lambda cannot
        // assign a local variable of the enclosing method.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            // Cleared at the start of each check, so a list found earlier on a tab that is no
            // longer resumed is not returned.
            rv[0] = null;
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f.isResumed() && f.getView() != null && f.getView().findViewById(id) != null) {
                    rv[0] = f.getView().findViewById(id);
                }
            }
            // All three must hold: a list was found, its adapter has rows, and row 0 has a view
            // holder, so callers can click the first row at once.
            return rv[0] != null && rv[0].getAdapter().getItemCount() > 0 && rv[0].findViewHolderForAdapterPosition(0) != null;
        });
        return rv[0];
    }

    static View row(RecyclerView rv, int position, int id) {
        // A row off screen has no view holder, so scrolling comes first and the wait covers the
        // layout that follows.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The intent a caller's start method builds. */
    static Intent started(Consumer<Activity> start) {
        // A plain Activity is the caller, so the start method runs with a real context and the
        // shadow records its startActivity instead of launching the target.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    private SaleTopActivity open(String area, int saleId) {
        Intent intent = started(c -> SaleTopActivity.launch(c, area, saleId));
        return Robolectric.buildActivity(SaleTopActivity.class, intent).setup().get();
    }

    @Test
    public void rankingListsTheSaleAndItsClicksWork() {
        SaleTopActivity page = open("BM", 1);
        RecyclerView ranking = list(page, R.id.recyclerView);
        assertEquals(3, ranking.getAdapter().getItemCount());
        row(ranking, 0, R.id.item_parent).performClick();
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("productId", 0));

        // Row 1 is used here because its add button stores product id 2, the single local entry
        // the next lines expect.
        row(ranking, 1, R.id.btn_add_cart).performClick();
        waitFor(() -> DbOperations.getAllEntries().size() == 1);
        assertEquals(2, DbOperations.getAllEntries().get(0).getProductId());
    }

    @Test
    public void switchingTheAreaReloadsItsRankingAndShareSendsItsTitle() throws Exception {
        List<BaseReq> sent = ProductActivityTest.wxRequests();
        SaleTopActivity page = open("BM", 1);
        list(page, R.id.recyclerView);
        page.findViewById(R.id.btn_switch).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sort).getVisibility());
        // Posted main-thread work is run before the button label is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the button names the ranking it switches to
        assertEquals(page.getString(2131755243), ((TextView) page.findViewById(R.id.btn_2)).getText().toString());
        page.findViewById(R.id.btn_2).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.ll_sort).getVisibility());
        assertEquals(page.getString(2131755243), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // list is called inside the condition so each check looks up the list on the currently
        // resumed tab, not a view held from before the switch.
        waitFor(() -> {
            RecyclerView ranking = list(page, R.id.recyclerView);
            return "Hydrating Sheet Mask 5 pcs".equals(
                    ((TextView) row(ranking, 0, R.id.item_tv_name)).getText().toString());
        });
        page.findViewById(R.id.share_btn).performClick();
        // The recorded share request is read as a send-message request, and its description must
        // equal the new title, so the share follows the switched ranking.
        assertEquals(page.getString(2131755243), ((SendMessageToWX.Req) sent.get(0)).message.description);
    }
}
