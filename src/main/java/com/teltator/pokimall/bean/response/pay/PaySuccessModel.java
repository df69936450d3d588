/*
 * Holds a preview image, a background colour string and a list of picture links, each readable
 * only through its getter. Since nothing initialises showpicture, it stays null when the data
 * omits it, so callers must check it before iterating.
 */
package com.teltator.pokimall.bean.response.pay;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PaySuccessModel {
    private String image;//预览图
    private String backcolor;//背景色
    private List<String> showpicture;//获取的图片的链接

    public String getBackcolor() {
        return backcolor;
    }

    public String getImage() {
        return image;
    }

    public List<String> getShowpicture() {
        return showpicture;
    }
}
