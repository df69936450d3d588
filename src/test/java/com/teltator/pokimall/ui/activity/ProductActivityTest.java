/*
 * Opens ProductActivity for fixed product ids through its own start method, and checks several
 * things: the detail rendering, param picking, guest adds to the local database, logged-in adds to
 * the server cart, out-of-stock reminders, favourites, bundles and sharing. A user logs in through
 * Accounts and is then looked up on the shared server by token. Server state is read and written
 * under the server lock, and the cart is copied under that lock before it is inspected. The main
 * looper is idled around each click, so the work a click posts has already run when the test
 * asserts.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.ui.fragment.ComposeProductFragment;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class ProductActivityTest extends MallTest {

    /** Opens the product page with the intent ProductActivity.start builds, and waits for the detail. */
    private ProductActivity open(int productId) {
        // Using a plain Activity as caller lets the start method build the real intent, and the
        // test then captures that intent unchanged.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProductActivity.start(caller, productId);
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // A non-empty name is the sign that the detail request has returned and the views are
        // bound.
        waitFor(() -> a.tvName.getText().length() > 0);
        return a;
    }

    /** A new user of the server stand-in, logged in as the login screen leaves it. */
    private static MallServer.User login(String job) {
        // byToken maps the token that sign-in left behind to the server's user record, so the test
        // can read that user's cart, favourites and id.
        return server.byToken(Accounts.signIn(job).getToken());
    }

    private static void click(View v) {
        // Idling before the click runs any pending main-thread posts so the view is in its current
        // state. Idling after runs what the click itself posted.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the param at this position in the page's param list. */
    private static void pickParam(ProductActivity a, int position) {
        // Tapping the param button shows the list; the RecyclerView has no children until it is
        // laid out.
        click(a.btnPara);
        RecyclerView rv = a.recyclerViewParam;
        // The list is measured to width 1000 with unbounded height, so every row gets a view
        // holder; without this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Copies the cart under the server lock, so callers iterate a snapshot that later server
     * changes cannot alter.
     */
    private static List<MallServer.CartLine> cart(MallServer.User u) {
        synchronized (server) {
            return new ArrayList<>(u.cart);
        }
    }

    @Test
    public void showsTheProductFromTheServer() {
        // Product 2 has no params, so the param button stays GONE. It has one bundle page, two
        // photos and one gift.
        ProductActivity a = open(2);
        assertEquals("Silk Foundation 30 ml", a.tvName.getText().toString());
        assertEquals("32Pts", a.tvPoints.getText().toString());
        assertTrue(a.tvPrice.getText().toString().contains("28"));
        assertTrue(a.tvOriginalPrice.getText().toString().contains("32"));
        assertEquals(View.VISIBLE, a.tvRemainMore.getVisibility());
        assertEquals(View.GONE, a.btnPara.getVisibility());
        assertEquals(2, a.photoViewPager.getAdapter().getCount());
        assertEquals(1, a.composeViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.llComposeProduct.getVisibility());
        RecyclerView gifts = a.offerRecyclerView;
        assertEquals(1, gifts.getAdapter().getItemCount());
        RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, 0);
        gifts.getAdapter().bindViewHolder(gift, 0);
        assertEquals("Rose Lip Balm", ((TextView) gift.itemView.findViewById(R.id.tv_name)).getText().toString());
        // The more-info HTML goes through loadDataWithBaseURL, which the WebView shadow records.
        assertTrue(shadowOf(a.webViewMoreInfo).getLastLoadDataWithBaseURL().data.contains("<p>30 ml bottle.</p>"));
        // a gift opens its own product page
        click(gift.itemView);
        // Gift id 7 is what ProductActivity.start puts into the productId extra.
        assertEquals(7, shadowOf(a).getNextStartedActivity().getIntExtra("productId", -1));
    }

    @Test
    public void pickedParamGoesToTheLocalCartAsGuestAndToTheServerCartLoggedIn() {
        // Position 1 of product 1's three params is Coral, stored under param id 102. As a guest,
        // two adds bump the same local row from 1 to 2 instead of creating a second row.
        ProductActivity a = open(1);
        assertEquals("Colour", a.tvParaName.getText().toString());
        assertEquals(3, a.recyclerViewParam.getAdapter().getItemCount());
        pickParam(a, 1);
        assertEquals("Coral", a.tvParaValue.getText().toString());
        click(a.btnAddCart);
        assertEquals(1, DbOperations.findByKeys(1, "PT", 102).getProductNum());
        click(a.btnAddCart);
        assertEquals(2, DbOperations.findByKeys(1, "PT", 102).getProductNum());
        assertEquals(1, DbOperations.getAllEntries().size());

        // After login, an add goes to the server cart with quantity 1, and the guest row keeps its
        // count of 2.
        MallServer.User u = login("p2");
        click(a.btnAddCart);
        waitFor(() -> !cart(u).isEmpty());
        MallServer.CartLine line = cart(u).get(0);
        assertEquals(1, line.tradid);
        assertEquals(102, line.paramid);
        assertEquals(1, line.num);
        assertEquals(2, DbOperations.findByKeys(1, "PT", 102).getProductNum());
    }

    @Test
    public void outOfStockAsksForLoginThenStoresTheReminder() {
        // Product 4 has no stock. As a guest the button leads to login; once logged in, it stores
        // a reminder on the server and disables itself, and the local database stays empty.
        ProductActivity a = open(4);
        assertEquals(View.VISIBLE, a.tvRemainNo.getVisibility());
        click(a.btnAddCart);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        MallServer.User u = login("p3");
        click(a.btnAddCart);
        waitFor(() -> !a.btnAddCart.isEnabled());
        synchronized (server) {
            // The reminder is matched by user id and product id; the server lock is held while its
            // reminder list is streamed.
            assertTrue(server.reminders.stream().anyMatch(r -> r.get("userid").getAsInt() == u.id
                    && r.get("tradeid").getAsInt() == 4));
        }
        assertTrue(DbOperations.getAllEntries().isEmpty());
    }

    @Test
    public void favouriteNeedsLoginAndTogglesInTheServer() {
        // A guest tap opens login. Logged in, each tap flips the server favourite, and the icon's
        // source drawable shows the current state.
        ProductActivity a = open(5);
        click(a.btnFavorite);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        MallServer.User u = login("p4");
        click(a.btnFavorite);
        waitFor(() -> shadowOf(a.btnFavorite.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_selected);
        assertTrue(u.favourites.contains(5));
        click(a.btnFavorite);
        waitFor(() -> shadowOf(a.btnFavorite.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite);
        assertFalse(u.favourites.contains(5));
    }

    /** Puts a test double of the WeChat API into the app and returns the requests sent through it. */
    static List<BaseReq> wxRequests() throws Exception {
        // Requests are collected in this list, which the caller keeps and reads after the share
        // click.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, m, args) -> {
                    // Only sendReq calls are recorded; every other call is ignored.
                    if (m.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // Methods returning boolean get false; all other methods get null.
                    return m.getReturnType() == boolean.class ? false : null;
                });
        // wxApi is set by reflection so the app sends through the proxy rather than its own
        // instance.
        Field f = MyApplication.class.getDeclaredField("wxApi");
        f.setAccessible(true);
        f.set(MyApplication.getInstance(), api);
        return sent;
    }

    @Test
    public void shareBuildsTheWeChatWebPageRequest() throws Exception {
        // The proxy must be installed before the product page opens. Product 2's share click
        // should send exactly one session-scene web page request, carrying the product name, a URL
        // ending in its id, and a non-empty thumbnail.
        List<BaseReq> sent = wxRequests();
        ProductActivity a = open(2);
        click(a.findViewById(R.id.btn_share));
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("PokiMall", req.message.title);
        assertEquals("Silk Foundation 30 ml", req.message.description);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/download.html?id=2"));
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void bundleNeedsItsParamAndGoesToTheServerCart() {
        // Logged in before opening, so the bundle's submit goes to the server cart and not to the
        // local database.
        MallServer.User u = login("p6");
        ProductActivity a = open(1);
        // The bundle fragment is found among the activity's fragments by type, because the test
        // cannot reach it through a view field.
        ComposeProductFragment f = (ComposeProductFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof ComposeProductFragment).findFirst().get();
        View v = f.getView();
        assertEquals("Lipstick and foundation set", ((TextView) v.findViewById(R.id.tv_compose_name)).getText().toString());
        // Submitting before picking a param only shows the toast that Accounts.toast returns.
        click(v.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.tv_collect_no_submit), Accounts.toast());

        click(v.findViewById(R.id.btn_para1));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, picker.getListView().getAdapter().getCount()); // Nude has no stock
        // Item 1 of the two stocked entries is Coral, param id 102, which the cart line asserts
        // below.
        shadowOf(picker).clickOnItem(1);
        assertEquals("Coral", ((TextView) v.findViewById(R.id.tv_para_value1)).getText().toString());
        click(v.findViewById(R.id.btn_submit));
        waitFor(() -> !cart(u).isEmpty());
        MallServer.CartLine line = cart(u).get(0);
        assertEquals("ZH", line.tradetype);
        assertEquals(1, line.tradid);
        assertEquals(102, line.paramid);
    }

    @Test
    public void addWithoutAParamOpensTheListAndAddsNothing() {
        ProductActivity a = open(1);
        click(a.btnAddCart);
        assertEquals(View.VISIBLE, a.recyclerViewParam.getVisibility());
        assertEquals("Please select Colour", Accounts.toast());
        assertTrue(DbOperations.getAllEntries().isEmpty());
    }

    @Test
    public void aParamWithoutStockTurnsTheButtonIntoTheReminderForThatParam() {
        // Position 2 of product 1's params is the one without stock, param id 103. Picking it
        // shows the no-stock label, and the add button then stores a reminder for that param and
        // puts nothing in the cart.
        MallServer.User u = login("p-nude");
        ProductActivity a = open(1);
        pickParam(a, 2);
        assertEquals(View.VISIBLE, a.tvRemainNo.getVisibility());
        click(a.btnAddCart);
        waitFor(() -> !a.btnAddCart.isEnabled());
        synchronized (server) {
            assertTrue(server.reminders.stream().anyMatch(r -> r.get("userid").getAsInt() == u.id
                    && r.get("tradparmid").getAsInt() == 103));
        }
        assertTrue(cart(u).isEmpty());
    }

    @Test
    public void overTheStockTheServerRefusesAndTheRefusalShows() {
        MallServer.User u = login("p-stock");
        // Fills the cart line with the full tradenum of param list entry 1, the same param picked
        // below. Any further add would then exceed the stock.
        MallServer.CartLine have = new MallServer.CartLine();
        synchronized (server) {
            have.tradid = 1;
            have.paramid = 102;
            have.num = server.products.get(1).getAsJsonObject("params").getAsJsonArray("list").get(1)
                    .getAsJsonObject().get("tradenum").getAsInt();
            have.cartid = 9999;
            u.cart.add(have);
        }
        int num = have.num;
        ProductActivity a = open(1);
        pickParam(a, 1);
        click(a.btnAddCart);
        // The refusal comes back asynchronously as a toast, and the cart quantity must stay at its
        // pre-filled value.
        waitFor(() -> "Not enough stock".equals(Accounts.toast()));
        assertEquals(num, cart(u).get(0).num);
    }

    @Test
    public void promptedProductIsAddedOnlyAfterTheConfirmButton() {
        // Product 8 asks for confirmation first: the add button alone writes nothing. Only the
        // dialog's tv_right button stores a local row, under param id 0.
        ProductActivity a = open(8);
        click(a.btnAddCart);
        assertTrue(DbOperations.getAllEntries().isEmpty());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertEquals(1, DbOperations.findByKeys(8, "PT", 0).getProductNum());
    }

    @Test
    public void shareWithoutNetworkSaysSoAndSendsNothing() throws Exception {
        List<BaseReq> sent = wxRequests();
        ProductActivity a = open(2);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the share should toast the no-network text and send no
        // request through the proxy.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(a.findViewById(R.id.btn_share));
        assertEquals(a.getString(R.string.product_share_no_network), Accounts.toast());
        assertTrue(sent.isEmpty());
    }
}
