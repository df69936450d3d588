// Stand-in for TinyPinyin's Pinyin: not the real library.
// Hands each character on to pinyin4j: Chinese characters become upper-case pinyin without
// tones, other characters stay as they are; the parts are joined with the separator.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String toPinyin(String text, String separator) {
        if (text == null) {
            return null;
        }
        StringBuilder pinyin = new StringBuilder();
        for (int n = 0; n < text.length(); n++) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(text.charAt(n), FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            pinyin.append(n > 0 ? separator : "")
                    .append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(text.charAt(n)));
        }
        return pinyin.toString();
    }
}
