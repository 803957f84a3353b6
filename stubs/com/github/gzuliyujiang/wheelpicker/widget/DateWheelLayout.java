// Stand-in for AndroidPicker's date wheels (com.github.gzuliyujiang.wheelpicker, not served on
// Maven Central): three platform NumberPickers for year, month (1-based) and day, kept inside the
// range set and linked, so the months and days offered always fit the chosen year and month.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DateEntity startValue;
    private DateEntity endValue;
    private DateFormatter dateFormatter;
    private boolean resetWhenLinkage = true;
    private boolean curtainEnabled;
    private int curtainColor;
    private boolean indicatorEnabled;
    private int indicatorColor;
    private float indicatorSize = 1f;
    private Integer textColor;
    private Integer selectedTextColor;
    private float textSize;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(newVal, resetWhenLinkage ? 1 : getSelectedMonth(), resetWhenLinkage ? 1 : getSelectedDay());
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(getSelectedYear(), newVal, resetWhenLinkage ? 1 : getSelectedDay());
            }
        });
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 10, 1, 1),
                DateEntity.target(today.getYear() + 10, 12, 31), today);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** 0: year, month and day; 1: year and month; 2: month and day; -1: none. */
    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == 0 || dateMode == 1 ? VISIBLE : GONE);
        monthWheel.setVisibility(dateMode == -1 ? GONE : VISIBLE);
        dayWheel.setVisibility(dateMode == 0 || dateMode == 2 ? VISIBLE : GONE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity selected = defaultValue != null ? defaultValue : startValue;
        fill(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        fill(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setCurtainEnabled(boolean curtainEnabled) {
        this.curtainEnabled = curtainEnabled;
        invalidate();
    }

    public void setCurtainColor(int curtainColor) {
        this.curtainColor = curtainColor;
        invalidate();
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /** Line width in pixels. */
    public void setIndicatorSize(float indicatorSize) {
        this.indicatorSize = indicatorSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        styleWheels();
    }

    /** Text size in pixels. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        styleWheels();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        styleWheels();
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    /** Shows the wheels for the given date, moved into the range where it lies outside. */
    private void fill(int year, int month, int day) {
        year = clamp(year, startValue.getYear(), endValue.getYear());
        boolean firstYear = year == startValue.getYear();
        boolean lastYear = year == endValue.getYear();
        int minMonth = firstYear ? startValue.getMonth() : 1;
        int maxMonth = lastYear ? endValue.getMonth() : 12;
        month = clamp(month, minMonth, maxMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = firstYear && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (lastYear && month == endValue.getMonth()) {
            maxDay = Math.min(maxDay, endValue.getDay());
        }
        day = clamp(day, minDay, maxDay);
        setWheel(yearWheel, YEAR, startValue.getYear(), endValue.getYear(), year);
        setWheel(monthWheel, MONTH, minMonth, maxMonth, month);
        setWheel(dayWheel, DAY, minDay, maxDay, day);
    }

    private void setWheel(NumberPicker wheel, int kind, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(kind, min + i);
        }
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }

    private String label(int kind, int value) {
        if (dateFormatter == null) {
            return String.valueOf(value);
        }
        if (kind == YEAR) {
            return dateFormatter.formatYear(value);
        }
        return kind == MONTH ? dateFormatter.formatMonth(value) : dateFormatter.formatDay(value);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void styleWheels() {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (textColor != null) {
                    wheel.setTextColor(textColor);
                }
                if (textSize > 0) {
                    wheel.setTextSize(textSize);
                }
            }
            // The selected value is the picker's own text field.
            for (int i = 0; i < wheel.getChildCount(); i++) {
                View child = wheel.getChildAt(i);
                if (child instanceof EditText) {
                    if (selectedTextColor != null) {
                        ((EditText) child).setTextColor(selectedTextColor);
                    }
                    if (textSize > 0) {
                        ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
            }
        }
    }

    /** The curtain lies behind the selected row, the middle third of the wheels. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (curtainEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        }
    }

    /** The indicator lines frame the selected row, above the wheels. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicatorEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(indicatorColor);
            float top = getHeight() / 3f;
            float bottom = getHeight() * 2 / 3f;
            canvas.drawRect(0, top - indicatorSize / 2, getWidth(), top + indicatorSize / 2, paint);
            canvas.drawRect(0, bottom - indicatorSize / 2, getWidth(), bottom + indicatorSize / 2, paint);
        }
    }
}
