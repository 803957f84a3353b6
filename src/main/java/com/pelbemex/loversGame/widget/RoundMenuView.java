/*
 * A spinning wheel drawn as childMenuSize equal colored pie slices inside a fixed square, labeled
 * with strings only after setList. scroll() rotates the whole view by a random 720 to 1079 degrees
 * over two seconds. When the spin ends, it adds that amount to totalRotation and calls num().
 * num() turns the final angle into a 1-based sector number, skips sectors the activity reports as
 * already shown, and passes the result to the listener. The sector count and angle are static, so
 * setNums changes them for every instance. Touches go to a gesture detector whose callbacks all do
 * nothing.
 */
package com.pelbemex.loversGame.widget;

import log.LogUtil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelbemex.loversGame.R;
import com.pelbemex.loversGame.app.App;
import com.pelbemex.loversGame.ui.truedare.TrueDareActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RoundMenuView extends AppCompatImageView implements GestureDetector.OnGestureListener {
    private GestureDetector gestureDetector;

    private Paint paint;
    /******表示一个圆环由几块*******/
    private static int childMenuSize = 10;
    /******每个选项对应的角度********/
    private static float childAngle = 360f / childMenuSize;

    /*************对应每个一选项文字偏移的角度****************/
    private float offsetAngle = -90f;
    private int selectId = -1;
    /**
     * The fixed oval bounds in px: left and top edges at 14 dp, right and bottom edges at 308 dp.
     * They do not depend on the view's measured size.
     */
    int width = dip2px(App.application, 175+133);
    int top = dip2px(App.application, 14);
    int radius = dip2px(App.application, 154);
    /**
     * One label per sector. drawArc fills in "1" to "n" when the list is empty.
     */
    private List<String> numList = new ArrayList<>();
    ZpListener mZpListener = null;
    /**
     * Stays true until setList is called, and while it is true no text is drawn.
     */
    private boolean isDefaultFillNum = true;
    private TrueDareActivity trueDareActivity;

    public interface ZpListener {
        void zpNums(int num);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        //画笔默认颜色
        paint.setColor(Color.BLACK);
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Canvas arcs start at 3 o'clock and run clockwise, so -90 is 12 o'clock. With 10 sectors
        // this gives -126, which means slice 0 ends exactly at the top.
        offsetAngle = -90f - childAngle;
        /*****处理手势******/
        gestureDetector = new GestureDetector(this);
    }


    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF(top, top, width, width);
        drawArc(canvas, rectF);
    }

    private void drawArc(Canvas canvas, RectF rectF) {
        if (numList.size() == 0) {
            for (int i = 0; i < childMenuSize; i++) {
                numList.add(i + 1 + "");
            }
        }
        float ox = rectF.centerX();
        float oy = rectF.centerY();
        // Labels start at 30% of the radius from the center along each slice's middle ray.
        float x = rectF.width() / 2f * 0.3f;
        paint.setTextSize(35);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        // Cycles through ten colors, so the pattern repeats every ten slices. If the cycle would
        // restart on the last slice, that slice takes c_FFC0A5 so it does not match slice 0 beside
        // it.
        int paintColor = 0;
        for (int i = 0; i < childMenuSize; i++) {
            if (paintColor == 0) {
                if (i == childMenuSize - 1) {
                    paintColor++;
                    paint.setColor(App.application.getResources().getColor(R.color.c_FFC0A5));
                } else {
                    paintColor++;
                    paint.setColor(App.application.getResources().getColor(R.color.c_FFDED7));
                }
            } else if (paintColor == 1) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_FFC0A5));
            } else if (paintColor == 2) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_ECF1AC));
            } else if (paintColor == 3) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_92D199));
            } else if (paintColor == 4) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_88D7CD));
            } else if (paintColor == 5) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_9ED6FF));
            } else if (paintColor == 6) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_9AAEF4));
            } else if (paintColor == 7) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_A383FF));
            } else if (paintColor == 8) {
                paintColor++;
                paint.setColor(App.application.getResources().getColor(R.color.c_D582FC));
            } else if (paintColor == 9) {
                paint.setColor(App.application.getResources().getColor(R.color.c_FF94E1));
                paintColor = 0;
            }
            paint.setStyle(Paint.Style.FILL);
            // useCenter = true draws a pie wedge, not just an arc.
            canvas.drawArc(rectF, i * childAngle + offsetAngle, childAngle, true, paint);
            String name = numList.get(i);
            // Labels longer than 8 characters are cut to 6 characters plus "...". A 10-character
            // label becomes 9.
            if (name.length() > 8) {
                name = name.substring(0, 6) + "...";
            }
            // The canvas is rotated so that its x axis points outward along the middle of slice i.
            // Each label is then drawn along that axis from the center.
            float crossRad = (float) Math.toRadians(i * childAngle + offsetAngle + childAngle / 2);
            float tagX = ox;
            float tagY = oy;
            canvas.save();
            canvas.translate(tagX, tagY);
            canvas.rotate((float) Math.toDegrees(crossRad));
            // Each character gets a fixed step of 1.3 times the width of "A" and is drawn on its
            // own.
            float width = paint.measureText("A");
            float widthName = paint.measureText("A") * 0.3f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float descent = fm.descent;
            // Offsetting the baseline by half the text height minus the descent centers the glyphs
            // vertically on the ray.
            float baseline = (fm.descent - fm.ascent) / 2 - descent;
            if (!isDefaultFillNum) {
                paint.setColor(Color.BLACK);
                for (int j = 0; j < name.length(); j++) {
                    char char_ = name.charAt(j);
                    canvas.drawText(String.valueOf(char_), x + j * (width + widthName), baseline, paint);
                }

            }

            canvas.restore();
        }
    }

float totalRotation=0f;
float goRotation=0f;
    public void scroll() {
        // Only one spin at a time. The end listener clears this flag.
        if (isScroll) {
            return;
        }
        isScroll=true;
            AnimatorSet animatorSet = new AnimatorSet();
            // Always at least two full turns.
            goRotation = new Random().nextInt(360) + 720;
            ObjectAnimator rotationAnimator;
            // Animating from the accumulated total keeps the wheel moving on from where it stopped
            // instead of snapping back to 0.
            rotationAnimator = ObjectAnimator.ofFloat(this, "rotation",totalRotation, totalRotation+goRotation).setDuration(2000);
        LogUtil.log("totalRotation=="+totalRotation);
            animatorSet.play(rotationAnimator).after(0);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtil.log("onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.log("onAnimationEnd");
                // Grows with every spin. num() only uses it modulo 360.
                totalRotation+=goRotation;
                LogUtil.log("totalRotation=="+totalRotation);
                LogUtil.log("scroll===="+totalRotation%360);
                isScroll=false;
                num();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                LogUtil.log("onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                LogUtil.log("onAnimationRepeat");
            }
        });
        animatorSet.start();
    }

    boolean isBlue=true;
boolean isScroll =false;
    /**
     * The swept angle between the two points' polar angles, in whole degrees and not wrapped. From
     * (1,0) to (0,1) it is 90.
     */
    private double calculateScrollAngle(float oldX, float oldY, float newX, float newY) {
        double angle1 = Math.atan2(oldY, oldX);
        double angle2 = Math.atan2(newY, newX);
        double angle = Math.round((angle2 - angle1) / Math.PI * 180);
        return angle;
    }


    /**
     * The x of the point at fraction flag/position of a full turn plus rotation degrees. With flag
     * 1, position 4 and rotation 0 this is cos(pi/2) = 0.
     */
    private double getRoundX(float radius, int flag, int position, float rotation) {
        return radius * Math.cos(2 * flag * Math.PI / position + rotation * (Math.PI / 180));
    }

    private double getRoundY(float radius, int flag, int position, float rotation) {
        return radius * Math.sin(2 * flag * Math.PI / position + rotation * (Math.PI / 180));
    }

    /**
     * Besides ideographs, this also accepts general punctuation, CJK symbols and full-width forms.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * 判断点击的屏幕坐标是否在某个块内
     *
     * @param eventAngle   事件的角度(按顺时针算起)
     * @param which        哪一块(0-nums)
     * @param scrollAngle  当前滚动的角度
     * @return 是否选中
     */
    private boolean isSelect(double eventAngle, int which, double scrollAngle) {
        scrollAngle = scrollAngle % 360;
        // Both comparisons are strict, so an angle exactly on a sector boundary matches no sector.
        return (eventAngle > which * childAngle + scrollAngle) && (eventAngle < (which + 1) * childAngle + scrollAngle);
    }


    /* *
     * 判断当前的点击位置
     * x,y距离圆心的坐标
     * @param x
     * @param y
     * @return -2如果不在旋转盘面内，-1未落在任何块内，其他对应那块
     */
    private int whichSector(double x, double y, double r) {
        double s2 = Math.sqrt(x * x + y * y);
        // y grows downward on screen, so this angle runs clockwise like the canvas arcs. Negative
        // values are shifted into the range 0 to 360.
        double angle = Math.atan2(y, x) / Math.PI * 180;
        angle = Math.round(angle);
        if (angle < 0) {
            angle += 360;
        }
        // Sector 0 starts at offsetAngle, normalised: -126 becomes 234. The view's rotation is not
        // included.
        double s = offsetAngle;
        s = s % 360;
        if (s < 0) {
            s += 360;
        }
        if (s2 > r) return -2;
        for (int i = 0; i < childMenuSize; i++) {
            // Sectors starting near 234 can run past 360. Sector 4 spans 378 to 414, so a tap at
            // 20 degrees matches it when tested as 380.
            if (isSelect(angle, i, s) || isSelect(angle + 360, i, s)) {
                //选中某个扇形块
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returning true keeps the whole gesture coming to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. 14 dp at density 2.75 gives
        // 38.5 + 0.5, so 39.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public int num() {
        // With 10 sectors and a rest angle of 100, offNum = 360 - 100 + 36 = 296.
        float offNum = 360 - (totalRotation%360) + childAngle;
        LogUtil.log("offNum====" + offNum);
        float allNum=360f/childMenuSize;
        LogUtil.log("allNum====" + allNum);
        // Floor plus one on any remainder gives the ceiling. 296 / 36 floors to 8 with remainder
        // 8, so the sector is 9.
        int nums=(int) Math.round(Math.floor(offNum / allNum));
        if (offNum % allNum > 0) {
            nums += 1;
        }
        // rotation%360 = 0 gives 396/36 = 11 exactly, which wraps to 1. For some sector counts
        // (13, say) float rounding gives one more there, which wraps to 1 as well.
        if (nums > childMenuSize) {
            nums = 1;
        }
        //此处开始判断
        int num =nums;
        // Steps 1, 2, ..., size, 1 while the activity reports the 0-based sector as shown. If
        // every sector is shown, the walk returns to the start, the flags are reset, and the
        // starting number is kept. With start 9 where 9 and 10 are shown, the result is 1.
        while (trueDareActivity != null &&trueDareActivity.isShownAt(num-1)) {
            num = (num) % childMenuSize+1;
            if (num == nums) {  // 一轮下来都没有可用项
                trueDareActivity.resetShownFlags();
                break;
            }
        }
        LogUtil.log("nums====" + num);
        // Called without a null check, so the listener must be set before any spin ends.
        mZpListener.zpNums(num);
        return num;
    }

    public void setNums(int nums) {
        // Static, so every wheel changes. init() recomputes offsetAngle and replaces the paint and
        // gesture detector.
        childMenuSize = nums;
        childAngle = 360f / nums;
        init();
        invalidate();
    }

    public void setList(List<String> numList) {
        // Stored by reference. drawArc reads one entry per sector, so the list needs at least
        // childMenuSize entries.
        this.numList = numList;
        isDefaultFillNum = false;
        invalidate();
    }

    public void setmZpListener(ZpListener mZpListener) {
        this.mZpListener = mZpListener;
    }

    public void setTrueDareActivity(TrueDareActivity trueDareActivity) {
        this.trueDareActivity = trueDareActivity;
    }
}
