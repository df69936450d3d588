package com.teltator.pokimall.event;

/**
 * Code is stored unchanged; no trimming, format or null check is done.
 */
public class CodeHolder {
  private String code;

  public CodeHolder(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
