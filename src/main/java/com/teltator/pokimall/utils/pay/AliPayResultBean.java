/*
 * Holds three strings, a status, a memo and a result, with plain getters and setters. @Keep stops
 * code shrinking from removing or renaming the fields, so reflection-based mapping by field name
 * keeps working.
 */
package com.teltator.pokimall.utils.pay;

import androidx.annotation.Keep;

@Keep
public class AliPayResultBean
{
    private String resultStatus;
    private String memo;
    private String result;

    public String getMemo()
    {
        return memo;
    }

    public String getResult()
    {
        return result;
    }

    public String getResultStatus()
    {
        return resultStatus;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setResultStatus(String resultStatus)
    {
        this.resultStatus = resultStatus;
    }
}
