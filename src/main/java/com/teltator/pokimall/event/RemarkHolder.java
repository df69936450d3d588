package com.teltator.pokimall.event;

/**
 * Carries the order remark as typed.
 */
public class RemarkHolder {

  private String remark;

  public RemarkHolder(String remark) {
    this.remark = remark;
  }

  public String getRemark() {
    return remark;
  }
}
