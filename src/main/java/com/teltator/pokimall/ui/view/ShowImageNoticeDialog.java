/*
 * Transparent dialog that shows one image, loaded from a URL through ImageLoader.loadCircleUrl,
 * and closes when the image is tapped. The URL set through setImageUrl is read only in onCreate,
 * which runs on the first show, so it must be set before show.
 */
package com.teltator.pokimall.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

public class ShowImageNoticeDialog extends Dialog {


    public static ShowImageNoticeDialog create(Context context) {
        return new ShowImageNoticeDialog(context);
    }

    private Context context;

    public ShowImageNoticeDialog(Context context) {
        super(context, R.style.TransparentDialog);
        this.context = context;
    }

    @BindView(R.id.image_view)
    ImageView imageView;


    private String imageUrl;


    public ShowImageNoticeDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_image_notice);
        // Binding works on the content view, so it must come after setContentView; imageView is
        // null before this line.
        ButterKnife.bind(this);


        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setWindowAnimations(R.style.MyAnimations_BottomToTopSlide);
        // The width is the full screen width from DeviceUtils, and the height wraps the image.
        params.width = DeviceUtils.getScreenWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        loadImage();
    }

    private void loadImage() {
        ImageLoader.loadCircleUrl(imageView,imageUrl);
    }


    @OnClick(R.id.image_view)
    public void onViewClicked(View view) {
        // Only image_view is wired to this method, so any tap that reaches it closes the dialog.
        if (view.getId() == R.id.image_view) {
            dismiss();
        }

    }
}
