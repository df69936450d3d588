/*
 * Static helpers that build Glide requests to load an image from a drawable resource or a URL into
 * an ImageView, optionally with a load priority and a shape transform such as center crop, circle,
 * rounded corners, partial corners or a border. Each request is started against the application
 * context, so Glide ties it to the app's lifecycle rather than to an Activity or Fragment. The
 * variants without a priority delegate to their WithPriority counterpart with Priority.NORMAL.
 * Corner radii are given in dp and converted with DeviceUtils.dpToPx before they reach Glide.
 */
package com.teltator.pokimall.utils.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.transform.BorderTransformation;
import com.teltator.pokimall.utils.image.transform.CornerTransformation;

public class ImageLoader {

    /**加载drawable下的图片*/
    public static void loadResource(ImageView iv, int res) {
        // CenterCrop scales the drawable to fill the view's bounds and trims the overflow, so the
        // image is not letterboxed.
        Glide
            .with(MyApplication.getInstance())
            .load(res)
            .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
            .into(iv);
    }

    /**加载url图片*/
    public static void loadUrl(ImageView iv, String url) {
        loadUrlWithPriority(iv, url, Priority.NORMAL);
    }

    /**设置图片加载优先级*/
    public static void loadUrlWithPriority(ImageView iv, String url, Priority priority) {
        // Priority only changes when Glide runs this request relative to others in its queue; it
        // does not change the image itself.
        Glide
            .with(MyApplication.getInstance())
            .load(url)
            .priority(priority)
            .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
            .into(iv);
    }

    /**加载圆形图片*/
    public static void loadCircleUrl(ImageView iv, String url) {
        loadCircleUrlWithPriority(iv, url, Priority.NORMAL);
    }

    /**
     * 设置优先级
     * */
    public static void loadCircleUrlWithPriority(ImageView iv, String url, Priority priority) {
        Glide
            .with(MyApplication.getInstance())
            .load(url)
            .priority(priority)
            .apply(new RequestOptions().transform(new CircleCrop()))
            .into(iv);
    }

    /**
     *  底部切圆角
     */
    public static void loadPartialCornerUrl(ImageView iv, String url, int radius) {
        // CornerTransformation receives the radius already in pixels, and its flags run top-left,
        // top-right, bottom-left, bottom-right, so only the two bottom corners end up rounded.
        CornerTransformation transformation = new CornerTransformation(MyApplication.getInstance(), DeviceUtils.dpToPx(radius));
        transformation.setRoundedCorners(false, false, true, true);
        Glide
            .with(MyApplication.getInstance())
            .load(url)
            .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), transformation))
            .into(iv);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedUrl(ImageView iv, String url, int radius){
        loadRoundedUrlWithPriority(iv, url, radius, Priority.NORMAL);
    }

    public static void loadRoundedUrlWithPriority(ImageView iv, String url, int radius, Priority priority){
        Glide
                .with(MyApplication.getInstance())
                .load(url)
                .priority(priority)
                .apply(new RequestOptions().transform(new RoundedCorners(DeviceUtils.dpToPx(radius))))
                .into(iv);
    }


    /**
     * 加载圆角图片 并裁剪到ImageView中心
     */
    public static void loadCenterCropRoundedUrl(ImageView iv, String url, int radius){
        loadCenterCropRoundedUrlWithPriority(iv, url, radius, Priority.NORMAL);
    }

    public static void loadCenterCropRoundedUrlWithPriority(ImageView iv, String url, int radius, Priority priority){
        Glide
                .with(MyApplication.getInstance())
                .load(url)
                .priority(priority)
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(radius))))
                .into(iv);
    }

    /**
     * 加载圆形圆角图片
     */
    public static void loadCircleRoundedUrl(ImageView iv, String url, int radius){
        loadCircleRoundedUrlWithPriority(iv, url, radius, Priority.NORMAL);
    }

    public static void loadCircleRoundedUrlWithPriority(ImageView iv, String url, int radius, Priority priority){
        Glide
                .with(MyApplication.getInstance())
                .load(url)
                .priority(priority)
                .apply(new RequestOptions().transform(new CircleCrop(), new RoundedCorners(DeviceUtils.dpToPx(radius))))
                .into(iv);
    }

    /**
     * 加载有边框的图片
     */
    public static void loadBorderedUrl(ImageView iv, String url, int radius){
        Glide
                .with(MyApplication.getInstance())
                .load(url)
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(radius)), new BorderTransformation(0.1f, 2, R.color.lightGray)))     //lightGray
                .into(iv);
    }

    /**
     * 部分边角圆角处理
     *
     */
    public static void loadCornerUrl(ImageView iv, String url, int radius) {
        loadCornerUrlWithPriority(iv, url, radius, Priority.NORMAL);
    }

    public static void loadCornerUrlWithPriority(ImageView iv, String url, int radius, Priority priority) {
        CornerTransformation transformation = new CornerTransformation(MyApplication.getInstance(), DeviceUtils.dpToPx(radius));
        // Flags run top-left, top-right, bottom-left, bottom-right, so only the two top corners
        // are rounded here.
        transformation.setRoundedCorners(true, true, false, false);
        Glide
            .with(MyApplication.getInstance())
            .load(url)
            .priority(priority)
            .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), transformation))
            .into(iv);
    }

    /**
     * 带回调的image loader
     */
    public static void loadUrlWithCallback(ImageView iv, String url, LoadCallback callback) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onLoadFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onResourceReady(resource);
                        return false;
                    }
                }).into(iv);
    }

    /**
     * Result hook for loadUrlWithCallback: onResourceReady gets the decoded drawable that is also
     * set on the view, and onLoadFailed carries no cause.
     */
    public interface LoadCallback {
        void onResourceReady(Drawable drawable);

        void onLoadFailed();
    }
}
