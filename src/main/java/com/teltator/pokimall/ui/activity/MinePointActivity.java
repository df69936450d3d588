/*
 * Shows the user's point balance and a list of point records. onCreate binds the views, sets the
 * title, copies the "point" intent extra into tvPoint, then builds the list. setupRecyclerView
 * creates the adapter over pointList and immediately calls loadPoints, whose success callback
 * refills that same list and notifies the adapter. The request is tied to the activity lifecycle,
 * so it is disposed on destroy.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.mine.PointData;
import com.teltator.pokimall.bean.response.mine.PointModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.PointRecyclerAdapter;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class MinePointActivity extends BaseSwipeBackActivity {

    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter, which is given this exact list; it is changed in place rather than
     * replaced so the adapter keeps seeing the current data.
     */
    private List<PointModel> pointList = new ArrayList<>();
    private PointRecyclerAdapter adapter;

    private void loadPoints() {
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response is dropped instead of reaching handleData.
        ApiClient.getApi().getIntegralScore(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<PointData>>(this) {

                    @Override
                    public void handleData(BaseModel<PointData> response) {
                        // Clearing first makes each load a full replacement, so calling loadPoints
                        // again would not duplicate rows.
                        pointList.clear();
                        pointList.addAll(response.getData().getScoureList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 10.0F, 1));

        // The adapter must exist before loadPoints runs, because handleData calls
        // notifyDataSetChanged on it.
        adapter = new PointRecyclerAdapter(this, pointList);
        recyclerView.setAdapter(adapter);

        // Row clicks are registered with an empty handler, so tapping a record has no effect.
        adapter.setOnItemClickListener(position -> {
        });

        loadPoints();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_point);

        setImmersiveBar();

        unbinder = ButterKnife.bind(this);

        tvTitle.setText(R.string.mine_point);
        tvPoint.setText(getIntent().getStringExtra("point"));

        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
