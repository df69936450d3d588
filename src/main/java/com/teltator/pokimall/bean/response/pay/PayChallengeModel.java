/*
 * Carries two strings from a payment response, creq and challengeURL, which can only be read
 * through their getters.
 */
package com.teltator.pokimall.bean.response.pay;

import androidx.annotation.Keep;

@Keep
public class PayChallengeModel {

    private String creq;
    private String challengeURL;

    public String getChallengeURL() {
        return challengeURL;
    }

    public String getCreq() {
        return creq;
    }
}
