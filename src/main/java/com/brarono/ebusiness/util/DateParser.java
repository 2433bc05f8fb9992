/*
 * Parses date text with a caller-given pattern under the Chinese locale through one shared
 * instance.
 */
package com.brarono.ebusiness.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 按格式解析日期文字
 */
public class DateParser {

    private static final DateParser INSTANCE = new DateParser();

    public static DateParser getInstance() {
        return INSTANCE;
    }

    public Date parse(String date, String pattern) throws ParseException {
        // A new SimpleDateFormat per call keeps concurrent calls from sharing parser state, since
        // that class is not thread-safe; the locale affects how month and weekday names in the
        // pattern are read.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }
}
