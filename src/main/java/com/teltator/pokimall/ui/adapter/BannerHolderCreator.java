/*
 * Builds the page holders for a banner carousel. Each holder creates one center-cropped ImageView
 * with a placeholder background, then loads a banner's image URL into it. Every holder reads the
 * creator's corner radius at update time: a positive radius gives rounded loads, and any other
 * value gives plain loads.
 */
package com.teltator.pokimall.ui.adapter;

import com.teltator.pokimall.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Priority;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.utils.image.ImageLoader;

public class BannerHolderCreator implements CBViewHolderCreator<BannerHolderCreator.BannerImageHolder> {

    /**
     * Passed unchanged to the rounded loader; zero or a negative value selects the unrounded path.
     */
    private int cornerRadius;

    public BannerHolderCreator(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }

    /**
     * An inner, non-static class, so each holder can read cornerRadius from the creator that made
     * it.
     */
    public class BannerImageHolder implements Holder<BannerModel> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundResource(R.drawable.banner_placeholder);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerModel data) {
            // With a null image nothing is loaded, and the view keeps whatever it already shows.
            if (data.getImage() != null) {
                if (cornerRadius > 0) {
                    ImageLoader.loadCenterCropRoundedUrl(imageView, data.getImage(), cornerRadius);
                } else {
                    // The first banner page is loaded ahead of the others
                    if (position == 0) {
                        ImageLoader.loadUrlWithPriority(imageView, data.getImage(), Priority.IMMEDIATE);
                    } else {
                        ImageLoader.loadUrl(imageView, data.getImage());
                    }
                }
            }
        }
    }
}
