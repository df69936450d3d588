/*
 * ButterKnife binding for QRCodeActivity. The constructor writes the title and scanner views into
 * the activity's fields and routes back-button clicks to click, and unbind undoes all of it. If a
 * required view is missing from the layout, the lookup throws, and the quoted description names
 * the field or method.
 */
package com.teltator.pokimall.ui.activity.barcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.teltator.pokimall.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;
  private View clickView;

  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner_view,
        "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    clickView = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
    // The debouncing listener ignores repeat clicks that come right after one another, so a quick
    // burst of taps does not call click several times.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.barcodeScannerView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
