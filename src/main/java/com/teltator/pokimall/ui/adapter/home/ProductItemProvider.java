/*
 * Binds a home feed product row and wires its taps. It sets the cart icon, the product image and
 * name, and either a promotional and struck-through market price or a single price. A cart tap
 * opens the product page, shows a notice dialog whose confirm adds the item, or adds it directly
 * through addToCart. addToCart writes to the local database when no token is cached and otherwise
 * calls the add-to-cart API. After a successful add, the model is changed and the row is rebound
 * through the adapter, so convert redraws the cart icon.
 */
package com.teltator.pokimall.ui.adapter.home;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddCartReq;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.CartProductBean;
import com.teltator.pokimall.utils.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ProductItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    final ProductModel model = item.getProduct();
    // Both branches set the icon, so a reused row never keeps the previous product's cart state.
    if (model.isCart())
    {
      helper.setImageResource(R.id.img_cart,R.drawable.icon_cart_enable);
    }else {
      helper.setImageResource(R.id.img_cart,R.drawable.icon_cart);
    }

    // The image is loaded with IMMEDIATE priority, ahead of lower-priority loads.
    ImageLoader.loadUrlWithPriority(helper.getView(R.id.img_product),
        model.getTradeimage(), Priority.IMMEDIATE);
    helper.setText(R.id.tv_name, model.getTradename() + "\n");
    // Each branch shows its own views and hides the others, so a row reused between promoted and
    // plain products shows exactly one price layout.
    if (model.getIspromote()) {
      helper.setVisible(R.id.tv_price, true);
      helper.setVisible(R.id.tv_market_price, true);
      helper.setGone(R.id.tv_only_price, true);
      helper.setText(R.id.tv_price, PriceUtils.formatPrice(model.getPromoteprice()));
      helper.setText(R.id.tv_market_price, PriceUtils.formatPrice(model.getPrice()));
      TextView marketTxt = helper.getView(R.id.tv_market_price);
      // The strike-through flag is added with OR and never cleared. That is harmless because the
      // market price view is hidden whenever the product is not promoted.
      marketTxt.getPaint().setFlags(marketTxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      helper.setGone(R.id.tv_price, true);
      helper.setGone(R.id.tv_market_price, true);
      helper.setVisible(R.id.tv_only_price, true);
      helper.setText(R.id.tv_only_price, PriceUtils.formatPrice(model.getPrice()));
    }
    // Each listener captures this bind's model, and each new bind replaces it.
    helper.getView(R.id.ll_product_area).setOnClickListener(view -> onProductClick(model, view));
    // helper is captured instead of a position, so getAdapterPosition is read at tap time and
    // reflects any moves since binding.
    helper.getView(R.id.img_cart).setOnClickListener(view -> onCartClick(model, helper, view));

  }

  /**
   * The product page is the fallback whenever the item has parameters or getTradenum is zero or
   * less.
   */
  private void onCartClick(ProductModel model, BaseViewHolder helper, View view) {
    if (!model.getIscontainparam() && model.getTradenum() > 0) {
      if (model.getPrompt()) { // 购物车需要选择参数
        NoticeDialogWithImage.create(getContext())
          .setTitleAndContent(R.string.dialog_title_notice,
            R.string.please_select_product_params)
          .setButtonTexts(R.string.dialog_cancel, R.string.dialog_confirm)
          .setRightClickListener(v -> onDialogConfirm(model, helper, v))
          .show();
      } else {
        // The stock and type ids are passed as 0, so the local lookup and the request both use
        // type 0.
        addToCart(model, helper.getAdapterPosition(), model.getId(),
          0, 0, model.getTradeclass());
      }
    } else {
      // Reached when getIscontainparam is true or getTradenum is not above zero.
      ProductActivity.start(getContext(), model.getId());
    }
  }

  /**
   * Stores the product in the local cart when no token is cached, otherwise sends it to the
   * server; both paths refresh the row, show a toast and post an CartAddedHolder event.
   */
  private void addToCart(ProductModel item, int adapterPosition,
                         int id, int stockId, int typeId, int productModel)
  {
    // Fetched once up front, so the server callback later updates this same adapter instance.
    com.chad.library.adapter.base.BaseProviderMultiAdapter adapter = getAdapter();
    // If getAdapter() returns null, nothing is added either locally or remotely.
    if (adapter == null) return;

    // The presence of a cached "token" string selects the path; an empty or missing token means
    // local storage.
    if (TextUtils.isEmpty(CacheUtils.getString("token")))
    {
      CartProductBean bean = DbOperations.findByKeys(id, "PT", typeId);
      // An existing entry for the same id and type gets its count raised by one. For example, a
      // stored count of 2 leads to addEntry with 3.
      if (bean != null)
      {
        DbOperations.addEntry(id, productModel, "PT",
          bean.getProductNum() + 1, typeId, stockId);
      }
      else
      {
        DbOperations.addEntry(id, productModel, "PT",
          1, typeId, stockId);
      }
      item.setIscart("0");
      // Rebinding the row lets convert read the updated model and redraw the cart icon.
      adapter.notifyItemChanged(adapterPosition);
      ToastUtils.showDialogResWithType(getContext(), R.string.text_add_to_cart_success,
        4);

      EventBus.getDefault().post(new CartAddedHolder(id));
    }
    else
    {
      // The row, toast and event update happen only in handleData; nothing here changes when the
      // request fails.
      ApiClient.getApi()
        .addMyCart(JsonBodyFactory.toJsonBody(new AddCartReq(id, stockId, typeId, productModel)))
        .compose(SchedulerTransformers.applySchedulers()).subscribe(new BaseObserver<BaseModel>(getContext())
      {
        // Unlike the local path, a successful server add also records an analytics event for the
        // product id.
        @Override
        public void handleData(BaseModel baseModel)
        {
          item.setIscart("0");
          adapter.notifyItemChanged(adapterPosition);
          ToastUtils.showDialogResWithType(ProductItemProvider.this.getContext(), R.string.text_add_to_cart_success,
            4);

          EventBus.getDefault().post(new CartAddedHolder(id));

          AnalyticsEvents.addToCart(id);
        }
      });
    }
  }

  /**
   * Opens the product page for this model's id; the tapped view is not used.
   */
  private void onProductClick(ProductModel model, View view) {
    ProductActivity.start(getContext(), model.getId());
  }

  /**
   * Reads the adapter position when the dialog is confirmed, not when it was opened.
   */
  private void onDialogConfirm(ProductModel model, BaseViewHolder helper, View view) {
    addToCart(model, helper.getAdapterPosition(), model.getId(),
      0, 0, model.getTradeclass());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_product_layout;
  }

  /**
   * 103 must equal what HomeMultiTypeAdapter.getItemType returns for data type 3; change both
   * together.
   */
  @Override
  public int getItemViewType()
  {
    return 103;
  }
}
