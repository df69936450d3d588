/*
 * Scans a barcode with the camera and opens the matching product. A CaptureManager drives the
 * bound scanner view, and each decoded result is wrapped into an intent and handed to
 * resultCallback. handleScanResult parses that intent and sends the text to the product lookup,
 * which opens ProductActivity and closes this screen on success. The lifecycle overrides pass
 * pause, resume, state saving and destroy on to the capture manager, which is created in onCreate;
 * their null checks cover the case where it was never created.
 */
package com.teltator.pokimall.ui.activity.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.j_2;
import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.bean.request.BarcodeReq;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.utils.ToastUtils;

public class QRCodeActivity extends BaseSwipeBackActivity {


  @BindView(R.id.barcode_scanner_view) DecoratedBarcodeView barcodeScannerView;
  @BindView(R.id.tv_title) TextView tvTitle;
  /**
   * Set in the constructor to forward each scan intent to handleScanResult; the capture manager's
   * returnResult override calls it.
   */
  j_2 resultCallback;
  private CaptureManager captureManager;
  private Unbinder unbinder;


  public QRCodeActivity() {
    this.resultCallback = result -> QRCodeActivity.this.handleScanResult(result);
  }

  /**
   * Sends the scanned text as a BarcodeReq JSON body. The subscription ends at DESTROY, so a reply
   * that arrives after the screen has closed is dropped. On success the returned product id opens
   * ProductActivity and this screen finishes.
   */
  private void queryProductByBarcode(String barcode) {
    ApiClient.getApi().queryProductByBarcode(JsonBodyFactory.toJsonBody(new BarcodeReq(barcode)))
        .compose(SchedulerTransformers.applySchedulers())
        .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
        .subscribe(new BaseObserver<BaseModel<ProductModel>>(this) {
          @Override
          public void handleData(BaseModel<ProductModel> model) {
            ProductActivity.start(QRCodeActivity.this, model.getData().getId());
            finish();
          }
        });
  }

  private boolean handleScanResult(Intent data){
    // The request and result codes passed here are the ones parseActivityResult checks for, so the
    // intent is read instead of being rejected as another activity's result.
    IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, RESULT_OK, data);
    if (result != null) {
      // A scan that yields no text shows the scan prompt dialog, and no request is made.
      if (result.getContents() == null) {
        ToastUtils.showDialogRes(this,R.string.scanContentsTitle);
        return false;
      }
      queryProductByBarcode(result.getContents());
    } else {
      ToastUtils.showDialogRes(this,R.string.scanContentsTitle);
      return false;
    }

    return false;
  }

  /**
   * The generated binding attaches this to R.id.backBtn.
   */
  @OnClick(R.id.backBtn)
  public void click(View view){
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_code);
    unbinder = ButterKnife.bind(this);
    setImmersiveBar();
    tvTitle.setText(R.string.scan);

    // Needs the bound scanner view, so it must come after ButterKnife.bind.
    // The scan's result intent goes to the callback instead of closing this screen.
    captureManager = new CaptureManager(this, barcodeScannerView) {
      @Override
      protected void returnResult(BarcodeResult rawResult) {
        resultCallback.onResult(resultIntent(rawResult, null));
      }
    };
    // Reads the scanner options from the launching intent and any saved state. Decoding starts
    // only after this, so those options are already in place.
    captureManager.initializeFromIntent(getIntent(), savedInstanceState);
    captureManager.decode();
  }

  @Override
  public void onDestroy() {
    // Releases the scanner, then clears the ButterKnife bindings, which nulls the bound view
    // fields.
    super.onDestroy();
    if (captureManager != null) {
      captureManager.onDestroy();
    }

    if (unbinder != null){
      unbinder.unbind();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The scanner view gets each key first; the default handling runs only when it returns false.
    return barcodeScannerView.onKeyDown(keyCode, event)
        || super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();

    if (captureManager != null) {
      captureManager.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (captureManager != null) {
      captureManager.onResume();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (captureManager != null) {
      captureManager.onSaveInstanceState(outState);
    }

  }

  @Override
  public boolean  onSupportNavigateUp() {
    // The toolbar's up arrow behaves like the back button.
    onBackPressed();
    return true;
  }
}
