// Stand-in for AndroidPicker's unit date labels (com.github.gzuliyujiang.wheelpicker, not served
// on Maven Central): each value followed by its unit, e.g. "2020年", "3月", "5日".
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class UnitDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return month + "月";
    }

    @Override
    public String formatDay(int day) {
        return day + "日";
    }
}
