/*
 * Runs BaseObserver against the test mall server. A normal answer reaches handleData. A request
 * carrying a token the server does not know never reaches handleData; instead it clears the cached
 * token and posts UserInvalidEvent. The test registers itself on the EventBus so that on() records
 * that event.
 */
package com.teltator.pokimall.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.sort.SearchHotModel;
import com.teltator.pokimall.event.UserInvalidEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BaseObserverTest extends MallTest {
    /**
     * Filled by on() when the bus delivers UserInvalidEvent; the second test waits on it.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(UserInvalidEvent event) {
        events.add(event);
    }

    @Test
    public void statusOkHandsTheDataOn() {
        List<List<SearchHotModel>> got = new ArrayList<>();
        ApiClient.getApi().searchHot(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseModel<List<SearchHotModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<SearchHotModel>> model) {
                        got.add(model.getData());
                    }
                });
        // The answer comes back through the main looper, which waitFor keeps idling.
        waitFor(() -> !got.isEmpty());
        // Every hot word the server holds must arrive, one list entry each.
        assertEquals(server.hotWords.size(), got.get(0).size());
    }

    @Test
    public void unknownTokenDropsTheTokenAndPostsUserInvalid() {
        CacheUtils.putString("token", "stale-token");
        // Registered before the request so that the event cannot be posted before anyone listens;
        // MallTest gives each test a fresh default bus.
        EventBus.getDefault().register(this);
        List<Object> handled = new ArrayList<>();
        ApiClient.getApi().getMessageRecords(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void handleData(BaseModel model) {
                        handled.add(model);
                    }
                });
        waitFor(() -> !events.isEmpty());
        EventBus.getDefault().unregister(this);
        // The rejected answer must stop in BaseObserver and not reach handleData.
        assertTrue(handled.isEmpty());
        assertEquals("", CacheUtils.getString("token"));
    }
}
