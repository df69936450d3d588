/*
 * Splits the Alipay answer on semicolons and copies whatever follows the resultStatus=, memo= and
 * result= keys into the inherited fields.
 */
package com.teltator.pokimall.utils.pay;

/**
 * Reads Alipay's "resultStatus={9000};memo={...};result={...}" answer. Values keep their braces;
 * a missing status reads as "".
 */
public class AlipayResultParser extends AliPayResultBean
{
    private final String rawResult;

    public AlipayResultParser(String rawResult)
    {
        this.rawResult = rawResult;
    }

    public void parse()
    {
        // Reset before the loop so that a reused parser doesn't keep an earlier status; memo and
        // result are not reset.
        setResultStatus("");
        // Example: "resultStatus={9000};memo={};result={ok}" gives "{9000}", "{}" and "{ok}".
        // Parts with other keys are skipped, and a repeated key keeps its last value.
        for (String part : rawResult.split(";"))
        {
            if (part.startsWith("resultStatus="))
            {
                setResultStatus(part.substring("resultStatus=".length()));
            }
            else if (part.startsWith("memo="))
            {
                setMemo(part.substring("memo=".length()));
            }
            else if (part.startsWith("result="))
            {
                setResult(part.substring("result=".length()));
            }
        }
    }
}
