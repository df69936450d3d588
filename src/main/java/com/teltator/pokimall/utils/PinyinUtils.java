/*
 * Index letter for sorting: the uppercased first character of the text's pinyin, or "#" when the
 * result is empty or does not start with A–Z.
 */
package com.teltator.pokimall.utils;

/**
 * 拼音工具类
 */
public class PinyinUtils {

    public static String getFirstLetter(String string) {
        String letters = com.github.promeg.pinyinhelper.Pinyin.toPinyin(string, "");
        if (letters == null || letters.isEmpty()) {
            return "#";
        }
        char first = letters.toUpperCase().charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
