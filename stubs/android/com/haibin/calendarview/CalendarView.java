/* Stand-in for com.haibin:calendarview (not served here): a month view that shows the month and its marked days as text,
 * moves by month or to a given month and reports month changes and the selected day. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A text line takes the place of the library's swipeable month grid: it shows year/month and then
 * the numbers of the marked days, and no day can be tapped, so onCalendarSelect with isClick true
 * never comes from the user here.
 */
public class CalendarView extends TextView {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final Map<String, Calendar> scheme = new HashMap<>();
    private int year;
    private int month;
    private int day = 1;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        render();
    }

    public int getCurYear() { return year; }

    public int getCurMonth() { return month; }

    public void setSchemeDate(Map<String, Calendar> map) {
        scheme.clear();
        if (map != null) scheme.putAll(map);
        render();
    }

    public Map<String, Calendar> getSchemeDate() { return scheme; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthChangeListener = listener; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    /**
     * The smoothScroll flag is ignored and the new month shows at once, while the library animates
     * its month pager when the flag is true.
     */
    public void scrollToPre(boolean smoothScroll) { moveTo(year, month - 1); }

    public void scrollToNext(boolean smoothScroll) { moveTo(year, month + 1); }

    /** The selected day: moving to a month selects its first day, scrollToCurrent today. */
    public Calendar getSelectedCalendar() {
        Calendar selected = new Calendar();
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(day);
        return selected;
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        moveTo(year, month);
        this.day = day;
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        moveTo(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
        day = now.get(java.util.Calendar.DAY_OF_MONTH);
        if (selectListener != null) {
            Calendar today = new Calendar();
            today.setYear(year);
            today.setMonth(month);
            today.setDay(day);
            selectListener.onCalendarSelect(today, false);
        }
    }

    private void moveTo(int y, int m) {
        if (m < 1) { y--; m = 12; }
        if (m > 12) { y++; m = 1; }
        boolean changed = y != year || m != month;
        day = 1;
        year = y;
        month = m;
        render();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /** The month and, after it, its marked days. */
    private void render() {
        StringBuilder sb = new StringBuilder().append(year).append('/').append(month);
        for (int d = 1; d <= 31; d++) {
            Calendar c = new Calendar();
            c.setYear(year);
            c.setMonth(month);
            c.setDay(d);
            if (scheme.containsKey(c.toString())) sb.append(' ').append(d);
        }
        setText(sb);
    }
}
