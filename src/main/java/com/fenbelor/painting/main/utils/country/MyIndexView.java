/*
 * Draws a vertical strip of letters in equal bands, tints the one equal to chooseLetter, and turns
 * touches into letter picks for a listener. Measuring asks for 12 dp of width and 21 dp per letter
 * unless the parent fixes the size, which is why setLetters requests a new layout. A touch's y is
 * scaled to a band index. Down and move report only when that band differs from choose, while up
 * always reports a letter, clamped to the first or last. dispatchTouchEvent reads letters.length,
 * so letters must be set before the view is touched.
 */
package com.fenbelor.painting.main.utils.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenbelor.painting.R;
import com.fenbelor.painting.main.utils.DisplayUtil;

public class MyIndexView extends View {
    /**
     * Letters in top-to-bottom order; their count sets both the measured height and each band's
     * height.
     */
    public char[] letters;
    private OnTouchLetterChangeListenner listenner;
    private Paint paint = new Paint();
    /**
     * True from touch-down until touch-up; passed as the isTouch flag on move events and makes
     * onDraw fill the background first.
     */
    private boolean showBg = false;
    // -1 (no band), so the first touch-down on the first letter also counts as a change.
    private int choose = -1;
    private int textColor = 0xFF000000;
    private int textChooseColor = 0xFFffffff;
    /**
     * Letter drawn in textChooseColor; a value that is not in letters highlights nothing.
     */
    char chooseLetter = '@';

    public MyIndexView(Context context) {
        super(context);
        init();
    }

    public MyIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Redraws so the highlight follows the new letter; choose is left as it is.
     */
    public void setChooseLetter(char chooseLetter) {
        this.chooseLetter = chooseLetter;
        invalidate();
    }

    public char[] getLetters() {
        return letters;
    }

    /**
     * Layout is requested again because measureHeight depends on letters.length.
     */
    public void setLetters(char[] letters) {
        this.letters = letters;
        requestLayout();
    }


    /**
     * isTouch is true on touch-down, showBg's value on move, and false on touch-up.
     */
    public interface OnTouchLetterChangeListenner {
        public void onTouchLetterChange(boolean isTouch, char s);
    }

    /**
     * Replaces the field defaults with color resources; every constructor calls it.
     */
    void init() {
        textColor = getResources().getColor(R.color.c7f888f);
        textChooseColor = getResources().getColor(R.color.cf0972e);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED and AT_MOST both keep this 12 dp default and ignore specSize; any other mode
        // takes specSize.
        int result = DisplayUtil.dip2px(getContext(), 12f);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED://如果没有指定大小，就设置为默认大小
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.EXACTLY://如果是固定的大小，那就不要去改变它
            default:
                result = specSize;
                break;
        }
        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED://如果没有指定大小，就设置为默认大小
            case MeasureSpec.AT_MOST:
                // 21 dp per letter: if dip2px gives 42 px for 21 dp, 26 letters measure 1092 px;
                // null letters measure 0.
                result = letters == null ? 0 : (DisplayUtil.dip2px(getContext(), 21f) * letters.length);
                break;
            case MeasureSpec.EXACTLY://如果是固定的大小，那就不要去改变它
            default:
                result = specSize;
                break;
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (letters == null || letters.length < 1) {
            return;
        }
        // Integer division: a 1100 px view with 26 letters gets 42 px bands, leaving 8 px unused
        // at the bottom.
        int singleHeight = height / letters.length;
        if (showBg) {
            canvas.drawColor(Color.parseColor("#00ffffff"));
        }
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(textColor);
            if (chooseLetter == letters[i]) {
                paint.setColor(textChooseColor);
            }
            // These settings are applied again on every pass because reset() below clears color,
            // anti-aliasing and text size.
            paint.setAntiAlias(true);
            paint.setTextSize(DisplayUtil.dip2px(getContext(), 9));
            float xPos = width / 2 - paint.measureText("" + letters[i]) / 2;
            // The baseline sits at the bottom of band i, that is (i + 1) * singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText("" + letters[i], xPos, yPos, paint);
            paint.reset();

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Maps y to a band: y 100 in a 1092 px view with 26 letters gives 100 / 1092 * 26 ≈ 2.38,
        // truncated to 2. The cast truncates toward zero, so a y slightly above the top still
        // gives 0.
        final int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBg = true;
                if (oldChoose != c) {
                    // choose changes and the view redraws only when a listener is set and c is a
                    // valid index; otherwise the event changes nothing.
                    if (listenner != null && c >= 0 && c < letters.length) {
                        choose = c;
                        listenner.onTouchLetterChange(true, letters[c]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c) {
                    if (listenner != null && c >= 0 && c < letters.length) {
                        choose = c;
                        listenner.onTouchLetterChange(showBg, letters[c]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                showBg = false;
                choose = -1;
                if (listenner != null) {
                    // Touch-up reports whenever a listener exists: c at or below 0 maps to the
                    // first letter, and c at or past the end maps to the last.
                    if (c <= 0) {//首部空白第一个
                        listenner.onTouchLetterChange(false, letters[0]);
                    } else if (c > 0 && c < letters.length) {
                        listenner.onTouchLetterChange(false, letters[c]);
                    } else if (c >= letters.length) {//尾部空白最后一个
                        // showBg was cleared above, so this passes false like the other branches.
                        listenner.onTouchLetterChange(showBg, letters[letters.length - 1]);
                    }
                }
                invalidate();
                break;

        }
        // Returning true consumes every event, so this view receives the rest of the gesture.
        return true;
    }

    public void setOnTouchLetterChangeListenner(
            OnTouchLetterChangeListenner listenner) {
        this.listenner = listenner;
    }
}
