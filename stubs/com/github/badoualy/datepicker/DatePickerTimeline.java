/*
 * Stand-in for com.github.badoualy.datepicker.DatePickerTimeline of the date timeline library
 * (com.github.badoualy:datepicker), which no registry here serves. Written from the app's callers
 * (TodoFragment, DoneFragment): the XML constructors, setOnDateSelectedListener and
 * setDateLabelAdapter. It shows a month heading and a horizontally scrolling row of days around
 * today, today selected; a tap on a day selects it and reports it to the listener.
 */
package com.github.badoualy.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerTimeline extends LinearLayout {

    /**
     * month is zero-based, as Calendar.MONTH; index is the day's position in the timeline.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int index);
    }

    /**
     * Days shown before and after today.
     */
    static final int DAYS_AROUND_TODAY = 90;

    private MonthView monthView;
    private HorizontalScrollView scrollView;
    private final List<Calendar> days = new ArrayList<>();
    private final List<TextView> dayViews = new ArrayList<>();
    private OnDateSelectedListener onDateSelectedListener;
    private MonthView.DateLabelAdapter dateLabelAdapter;
    private int selectedIndex = DAYS_AROUND_TODAY;

    /**
     * Re-reads the labels each time the day row is about to be redrawn, so the marks follow the
     * data the adapter reads after a search or a reload too.
     */
    private final ViewTreeObserver.OnPreDrawListener refreshOnDraw = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            refresh();
            return true;
        }
    };

    public DatePickerTimeline(Context context) {
        super(context);
        init(context);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        monthView = new MonthView(context);
        addView(monthView);

        scrollView = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        scrollView.addView(row);
        addView(scrollView);

        for (int i = -DAYS_AROUND_TODAY; i <= DAYS_AROUND_TODAY; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(day);

            TextView dayView = new TextView(context);
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(16, 8, 16, 8);
            final int index = dayViews.size();
            dayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(index);
                }
            });
            dayViews.add(dayView);
            row.addView(dayView);
        }
        refresh();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * The labels are asked for at once and again whenever the day row is redrawn or a day is
     * picked, so they follow the data the adapter reads.
     */
    public void setDateLabelAdapter(MonthView.DateLabelAdapter dateLabelAdapter) {
        this.dateLabelAdapter = dateLabelAdapter;
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
        getViewTreeObserver().addOnPreDrawListener(refreshOnDraw);
        // Brings the selected day into view once the row has been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(dayViews.get(selectedIndex).getLeft(), 0);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(refreshOnDraw);
        super.onDetachedFromWindow();
    }

    /**
     * Selects the day at index and tells the listener its year, zero-based month and day.
     */
    void selectDay(int index) {
        selectedIndex = index;
        refresh();
        Calendar day = days.get(index);
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                    day.get(Calendar.DAY_OF_MONTH), index);
        }
    }

    /**
     * Writes weekday, day of month and label into every day and highlights the selected one. A
     * text is set only when it changed: setting one asks for another redraw, which runs this again.
     */
    private void refresh() {
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            CharSequence label = (dateLabelAdapter != null) ? dateLabelAdapter.getLabel(day, i) : null;
            TextView dayView = dayViews.get(i);
            String text = DateFormat.format("EEE", day) + "\n" + day.get(Calendar.DAY_OF_MONTH)
                    + "\n" + (label != null ? label : "");
            if (!TextUtils.equals(text, dayView.getText())) {
                dayView.setText(text);
            }
            dayView.setBackgroundColor(i == selectedIndex ? Color.LTGRAY : Color.TRANSPARENT);
        }
        monthView.setMonth(days.get(selectedIndex));
    }
}
