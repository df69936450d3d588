/*
 * Wraps a list of launch ads and hands out its single entry; getLaunchAdBean returns null when the
 * list is missing, empty or holds two or more entries.
 */
package com.teltator.pokimall.bean.response.launchAd;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LaunchAdData {
    private List<LaunchAdBean> list;

    public LaunchAdBean getLaunchAdBean() {
        if (list != null && list.size() == 1) {
            return list.get(0);
        }
        return null;
    }
}
