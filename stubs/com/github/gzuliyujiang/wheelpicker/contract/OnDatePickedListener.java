// Stand-in for AndroidPicker's date callback (com.github.gzuliyujiang.wheelpicker, not served on
// Maven Central). The month is 1-based.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
