/*
 * Shows a bundle of a main and a sub product with their images, prices, the bundle price and the
 * amount saved, lets the user pick one option for each product from an in-stock list, and sends
 * the choice to the cart API. The model arrives in the arguments from newInstance and is read in
 * onCreateView after ButterKnife binds the views. bindData then fills the views and keeps the
 * filtered option lists. Picker choices are stored as indexes into those lists, and the submit
 * click turns them into parameter and value ids for addToCart.
 */
package com.teltator.pokimall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import cn.qqtheme.framework.listener.OnItemPickListener;
import cn.qqtheme.framework.picker.SinglePicker;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddCartReq;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.product.ProductParaData;
import com.teltator.pokimall.bean.response.product.ProductParaModel;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComposeProductFragment extends BaseFragment {

    /**
     * Bundle being shown, read from the arguments in onCreateView; bindData and the submit handler
     * both read it, so it must be present in the arguments.
     */
    private ProductComposeModel composeModel;

    @BindView(R.id.img_photo1)
    ImageView imgPhoto1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.img_photo2)
    ImageView imgPhoto2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_compose_name)
    TextView tvComposeName;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;

    //主商品、副商品参数
    @BindView(R.id.btn_para1)
    LinearLayout btnPara1;
    @BindView(R.id.btn_para2)
    LinearLayout btnPara2;
    @BindView(R.id.tv_para_name1)
    TextView tvParaName1;
    @BindView(R.id.tv_para_name2)
    TextView tvParaName2;
    @BindView(R.id.tv_para_value1)
    TextView tvParaValue1;
    @BindView(R.id.tv_para_value2)
    TextView tvParaValue2;


    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_saving)
    TextView tvSaving;


    //是否有主商品参数，是否有副商品参数
    private boolean hasMainParams = false;
    private boolean hasSubParams = false;

    //当前选中的主商品参数的位置, 当前选中的副商品参数的位置
    private int mainParamIndex = -1, subParamIndex = -1;
    /**
     * Option lists after filterTradeParams has dropped entries with no stock; mainParamIndex and
     * subParamIndex are positions in these filtered lists, not in the server's lists, and stay -1
     * until the picker reports a choice.
     */
    private List<ProductParaModel> mainParams, subParams;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which drops the
     * view references and click listeners.
     */
    private Unbinder unbinder;


    /**
     * Called once from onCreateView, after the views are bound and composeModel is read.
     */
    private void initView(){
        bindData();
    }

    /**
     * 加入购物车
     */
    private void addToCart(int productId, int mainParamId, int mainParamValueId,
                           int subParamId, int subParamValueId, int tradeClass) {

        // Ids of 0 are passed for a product without an option group, as prepared in onViewClicked.
        AddCartReq req = new AddCartReq(productId, mainParamId, mainParamValueId,
                subParamId, subParamValueId, tradeClass);

        // The request runs through the shared scheduler transformer and is bound to the fragment's
        // DESTROY event, so the subscription ends when the fragment is destroyed; handleData then
        // announces the add over EventBus with the product id, shows the success message and logs
        // the analytics event.
        ApiClient.getApi()
                .addMyCart(JsonBodyFactory.toJsonBody(req))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        //发送加入购物车事件
                        EventBus.getDefault().post(new CartAddedHolder(productId));
                        //显示成功的文字
                        ToastUtils.showDialogResWithType(ComposeProductFragment.this.getContext(), R.string.add_to_cart_success_des, 4);
                        AnalyticsEvents.addToCart(productId);
                    }
                });
    }


    /**
     * The model is stored as a Serializable under "productComposeModel", the same key onCreateView
     * reads back.
     */
    public static ComposeProductFragment newInstance(ProductComposeModel composeModel) {
        ComposeProductFragment fragment = new ComposeProductFragment();
        Bundle args = new Bundle();
        args.putSerializable("productComposeModel", composeModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 过滤掉库存为0的型号
     */
    private List<ProductParaModel> filterTradeParams(List<ProductParaModel> paramModels){
        // Keeps entries whose getTradenum() is above 0, in their original order; empty input or no
        // stock at all gives an empty list, and a null list throws NullPointerException in the
        // loop.
        List<ProductParaModel> filters = new ArrayList<>();
        for(ProductParaModel m: paramModels){
            if(m.getTradenum()>0){
                filters.add(m);
            }
        }
        return filters;
    }


    /**
     * Fills the header, prices and saving, then sets up the option rows from the parameter groups
     * of both products.
     */
    private void bindData(){
        tvComposeName.setText( composeModel.getComposename());
        tvTotalPrice.setText(PriceUtils.formatPrice(composeModel.getComposeprice()));

        ProductModel mainTrade = composeModel.getMaintrade();
        ProductModel subTrade = composeModel.getSubtrade();
        ImageLoader.loadUrl(imgPhoto1, mainTrade.getTradeimage());
        ImageLoader.loadUrl(imgPhoto2, subTrade.getTradeimage());
        tvName1.setText(mainTrade.getTradename());
        tvPrice1.setText(PriceUtils.formatPrice(mainTrade.getPrice()));
        tvName2.setText(subTrade.getTradename());
        tvPrice2.setText(PriceUtils.formatPrice(subTrade.getPrice()));

        // Saving is the two single prices minus the bundle price, e.g. 100 + 50 - 120 = 30; a
        // bundle priced above the sum gives a negative value, which is formatted as is.
        float savingPrice = mainTrade.getPrice() + subTrade.getPrice() - composeModel.getComposeprice();
        tvSaving.setText( getContext().getResources().getString(R.string.compose_save) + PriceUtils.formatPrice(savingPrice));


        // Only exactly one parameter group is handled: with a null list, zero groups or two or
        // more, hasMainParams stays false and no main option is asked for.
        if(composeModel.getMainParamNameOuts()!=null && composeModel.getMainParamNameOuts().size() ==1) {
            hasMainParams = true;
            //only single constraint
            ProductParaData d1 = composeModel.getMainParamNameOuts().get(0);
            mainParams = d1.getTradeParams();
            // The filtered list replaces the raw one, so later picker indexes refer to in-stock
            // entries only.
            mainParams = filterTradeParams(mainParams);
        }

        if(composeModel.getSubParamNameOuts()!=null && composeModel.getSubParamNameOuts().size()==1) {
            hasSubParams= true;
            //only single constraint
            ProductParaData d2 = composeModel.getSubParamNameOuts().get(0);
            subParams= d2.getTradeParams();
            subParams = filterTradeParams(subParams);
        }

        // Both rows are hidden only when neither product has a single group; if either has one,
        // both rows show and the other row gets the fixed label.
        if(!hasMainParams && !hasSubParams){
            btnPara1.setVisibility(View.GONE);
            btnPara2.setVisibility(View.GONE);
        }else{
            btnPara1.setVisibility(View.VISIBLE);
            btnPara2.setVisibility(View.VISIBLE);

            // Repeats the group check to choose between the group name and the fixed label;
            // tvParaValue1 is made visible so the picked value can appear there.
            if(composeModel.getMainParamNameOuts()!=null && composeModel.getMainParamNameOuts().size()==1) {
                //only single constraint
                ProductParaData d1 = composeModel.getMainParamNameOuts().get(0);
                tvParaName1.setText(d1.getTradeParamName().getParamname() );
                tvParaValue1.setVisibility(View.VISIBLE);
            }else{
                tvParaName1.setText("无参数");
            }

            if(composeModel.getSubParamNameOuts()!=null && composeModel.getSubParamNameOuts().size()==1) {
                //only single constraint
                ProductParaData d2 = composeModel.getSubParamNameOuts().get(0);
                tvParaName2.setText(d2.getTradeParamName().getParamname());
                tvParaValue2.setVisibility(View.VISIBLE);
            }else{
                tvParaName2.setText("无参数");
            }

        }

    }

    /**
     * Views must be bound and composeModel read before initView, because bindData writes into the
     * bound views and reads the model.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compose_product, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            composeModel = (ProductComposeModel) args.getSerializable("productComposeModel");
        }

        initView();

        return view;
    }

    /**
     * The null check covers the case where onCreateView never bound the views; unbind clears the
     * view fields and listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }



    /**
     * One handler for the submit button and both option rows, told apart by view id.
     */
    @OnClick({R.id.btn_submit, R.id.btn_para1, R.id.btn_para2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Each id stays 0 for a product without an option group, and those zeros go into
                // the request.
                int paramName1Id =0, paramName2Id = 0 ,paramValue1Id = 0, paramValue2Id = 0;

                // With an option group but no choice yet, the index is still -1, so a message
                // dialog is shown and nothing is sent; the main product is checked first, so its
                // missing choice is reported before the sub product's.
                if(hasMainParams) {
                    if (mainParamIndex == -1) {
                        ToastUtils.showDialogRes(getContext(), R.string.tv_collect_no_submit);
                        return;
                    }
                    ProductParaData d1 = composeModel.getMainParamNameOuts().get(0);
                    paramName1Id = d1.getTradeParamName().getId();
                    // The index points into the filtered mainParams list, so the value id comes
                    // from the same in-stock entry the picker showed.
                    ProductParaModel pm1 = mainParams.get(mainParamIndex);
                    paramValue1Id  = pm1.getId();
                }

                if(hasSubParams) {
                    if (subParamIndex == -1) {
                        ToastUtils.showDialogRes(getContext(), R.string.tv_collect_no_submit);
                        return;
                    }
                    ProductParaData d2 = composeModel.getSubParamNameOuts().get(0);
                    paramName2Id = d2.getTradeParamName().getId();
                    ProductParaModel pm2 = subParams.get(subParamIndex);
                    paramValue2Id = pm2.getId();
                }

                // The bundle's own id goes in as the product id and the main product's trade class
                // as the trade class.
                addToCart(composeModel.getId(), paramName1Id, paramValue1Id , paramName2Id, paramValue2Id, composeModel.getMaintrade().getTradeclass());
                break;

            case R.id.btn_para1:
                // A row stays visible when only the other product has options; tapping it then
                // does nothing.
                if(hasMainParams) {
                    showParamPicker(true, mainParams);
                }
                break;

            case R.id.btn_para2:
                if(hasSubParams) {
                    showParamPicker(false, subParams);
                }
                break;

        }
    }


    /**
     * 弹出参数选择
     */
    public void showParamPicker(boolean mainOrSubParam, List<ProductParaModel> paramModels){
        // mainOrSubParam true works on the main product's value view and index, false on the sub
        // product's; paramModels must be the same filtered list that index refers to.
        SinglePicker<ProductParaModel> picker = new SinglePicker<ProductParaModel>(getActivity(), paramModels);

        picker.setCanceledOnTouchOutside(false);
        picker.setCycleDisable(true);
        picker.setTextSize( 18 );
        picker.setTitleTextSize( 18 );
        picker.setTopLineColor(getResources().getColor(R.color.text_dark));
        picker.setCancelTextSize(18);
        picker.setCancelTextColor(getResources().getColor(R.color.text_dark));
        // Reopening the picker preselects the earlier choice; at -1 the picker keeps its default
        // selection.
        final int itemIndex = (mainOrSubParam?mainParamIndex:subParamIndex);
        if(itemIndex!=-1){
            picker.setSelectedIndex(itemIndex);
        }

        picker.setDividerVisible(false);
        picker.setHeight( 600 );
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_dark));
        picker.setSelectedTextColor(getResources().getColor(R.color.login_btn));

        // Stores the picked position and shows item.getParam(); submit later reads the id from the
        // same list at that position.
        picker.setOnItemPickListener(new OnItemPickListener<ProductParaModel>() {
            @Override
            public void onItemPicked(int index, ProductParaModel item) {
                if(mainOrSubParam){
                    tvParaValue1.setText(item.getParam());
                    mainParamIndex = index;
                }else {
                    tvParaValue2.setText(item.getParam());
                    subParamIndex = index;
                }
            }
        });
        picker.show();
    }

}
