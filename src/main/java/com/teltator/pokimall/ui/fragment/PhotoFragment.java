/*
 * Shows one product image with rounded corners and, when the product has a new-customer price, an
 * overlay with that price and the regular price struck through. The image URL and an optional
 * ProductModel arrive in the arguments from newInstance. onCreateView applies them right after
 * ButterKnife binds the views. initView then sets the image height from the screen width.
 */
package com.teltator.pokimall.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

public class PhotoFragment extends BaseFragment {

    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.bg_img_people)
    ImageView bgImgPeople;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.fl_new_people)
    FrameLayout flNewPeople;

    private Unbinder unbinder;

    private void initView(){
        // Height is the screen width less 30 dp on each side; if dpToPx(60) is 180, a 1080 px
        // screen gives 1080 - 180 = 900.
        int screenWidth = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx( 30 * 2);
        ViewGroup.LayoutParams params = imgPhoto.getLayoutParams();

        // The existing LayoutParams are changed in place before the view is attached, so the new
        // height is used at the first layout.
        params.height = screenWidth ;
    }


    /**
     * onCreateView reads the values back under the keys "imgUrl" and "productModel"; the model may
     * be null.
     */
    public static PhotoFragment newInstance(String imgUrl, ProductModel model) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        args.putSerializable("productModel", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            String imgUrl = args.getString("imgUrl");
            ImageLoader.loadCenterCropRoundedUrl(imgPhoto, imgUrl, 20);

            ProductModel productModel = (ProductModel) args.getSerializable("productModel");
            // Without a model the overlay keeps the visibility set in the layout.
            if(productModel!=null){
                if(productModel.getIsnewpeopleprice()){
                    ImageLoader.loadPartialCornerUrl(bgImgPeople, productModel.getNewpeoplebackGround(), 20);
                    tvPrice.setText(PriceUtils.formatPrice(productModel.getNewpeopleprice()));
                    tvOriginalPrice.setText(PriceUtils.formatPrice(productModel.getPrice()));
                    TextPaint paint = tvOriginalPrice.getPaint();
                    // The strike-through flag is OR-ed in, so the paint's other flags stay as they
                    // are.
                    paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    flNewPeople.setVisibility(View.VISIBLE);
                }else{
                    flNewPeople.setVisibility(View.GONE);
                }
            }
        }
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
