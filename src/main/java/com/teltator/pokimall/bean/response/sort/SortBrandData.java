/*
 * Wraps one BrandModel with a languagetype string; both are exposed through getters only.
 */
package com.teltator.pokimall.bean.response.sort;

import androidx.annotation.Keep;

@Keep
public class SortBrandData {

  private BrandModel brand;
  private String languagetype;

  public BrandModel getBrand() {
    return brand;
  }

  public String getLanguagetype() {
    return languagetype;
  }
}
