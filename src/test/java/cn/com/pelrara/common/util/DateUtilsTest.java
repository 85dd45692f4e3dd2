/*
 * Checks DateUtils' period bounds through text round trips in yyyy-MM-dd HH:mm:ss form. Fixed
 * dates cover day, month and year edges and each chart view. The week bounds, the quarter bounds
 * and isCurDateForViewType are checked against today's date from java.time.
 */
package cn.com.pelrara.common.util;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Date;

import static cn.com.pelrara.common.util.DateUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The period bounds the income and list screens send: day, week, month, quarter and year at their edges. */
public class DateUtilsTest {

    /**
     * Parses the same form the expected strings use, so each case reads as plain text.
     */
    static Date at(String s) {
        return strToDateTime(s);
    }

    static String s(Date d) {
        return dateTimeToStr(d);
    }

    @Test
    public void periodBoundsAtMonthQuarterAndYearEdges() {
        // days, across a year and a leap February
        assertEquals("2024-12-31 00:00:00", s(getCurrentDayStartTime(at("2024-12-31 23:59:59"))));
        assertEquals("2024-12-31 23:59:59", s(getCurrentDayEndTime(at("2024-12-31 00:00:00"))));
        assertEquals("2024-12-31 00:00:00", s(getYesterdayStartTime(at("2025-01-01 08:00:00"))));
        // The day before 1 March 2024 is the leap day, 29 February.
        assertEquals("2024-02-29 23:59:59", s(getYesterdayEndTime(at("2024-03-01 00:00:00"))));
        // months
        assertEquals("2024-02-01 00:00:00", s(getCurrentMonthStartTime(at("2024-02-29 12:00:00"))));
        assertEquals("2024-02-29 23:59:59", s(getCurrentMonthEndTime(at("2024-02-01 00:00:00"))));
        assertEquals("2023-02-28 23:59:59", s(getCurrentMonthEndTime(at("2023-02-10 09:00:00"))));
        assertEquals("2024-12-31 23:59:59", s(getCurrentMonthEndTime(at("2024-12-31 23:59:59"))));
        // Gives midnight at the start of the month's last day; from 31 January that is the same
        // day.
        assertEquals("2024-01-31 00:00:00", s(getCurrentMonthStartTimeOfLastDay(at("2024-01-31 10:00:00"))));
        // years
        assertEquals("2024-01-01 00:00:00", s(getCurrentYearStartTime(at("2024-12-31 23:59:59"))));
        assertEquals("2024-12-31 23:59:59", s(getCurrentYearEndTime(at("2024-01-01 00:00:00"))));
        assertEquals("2024-12-31 00:00:00", s(getCurrentYearStartTimeOfLastDay(at("2024-06-15 10:00:00"))));
        // by chart view: 0 hour, 1 day, 2 month, 3 year
        Date d = at("2024-11-30 23:30:15");
        String[][] views = {{"2024-11-30 23:00:00", "2024-11-30 23:59:59"}, {"2024-11-30 00:00:00", "2024-11-30 23:59:59"},
                {"2024-11-01 00:00:00", "2024-11-30 23:59:59"}, {"2024-01-01 00:00:00", "2024-12-31 23:59:59"}};
        for (int v = 0; v < views.length; v++) {
            // true asks for the period's start and false for its end, both as formatted strings;
            // for view 2 on 30 November they are 1 and 30 November.
            assertEquals(views[v][0], getStartAndEndTime(v, d, true));
            assertEquals(views[v][1], getStartAndEndTime(v, d, false));
        }
        // A view number past 3 gives an empty string.
        assertEquals("", getStartAndEndTime(4, d, true));
        // this and last week (Monday to Sunday), this quarter
        LocalDate today = LocalDate.now();
        // ISO weekdays run from 1 for Monday to 7 for Sunday, so a Thursday (4) steps back 3 days.
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        assertEquals(monday + " 00:00:00", s(getCurrentWeekDayStartTime()));
        assertEquals(monday.plusDays(6) + " 23:59:59", s(getCurrentWeekDayEndTime()));
        assertEquals(monday.minusDays(7) + " 00:00:00", s(getLastWeekDayStartTime()));
        assertEquals(monday.minusDays(1) + " 23:59:59", s(getLastWeekDayEndTime()));
        // In August, (8 - 1) / 3 * 3 + 1 is 7, so the quarter starts on 1 July and, below, ends on
        // 30 September.
        LocalDate quarter = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
        assertEquals(quarter + " 00:00:00", s(getCurrentQuarterStartTime()));
        assertEquals(quarter.plusMonths(3).minusDays(1) + " 23:59:59", s(getCurrentQuarterEndTime()));
        // order checks and day counts
        assertFalse(compare2Date("2024-03-01 00:00:00", "2024-02-29 23:59:59"));
        assertTrue(compare2Date("2024-03-01 00:00:00", "2024-03-01 00:00:00"));
        // Counts calendar days, not 24-hour spans: two minutes across midnight count as 1, and
        // reversing 2024's bounds gives -366 because 2024 has a leap day.
        assertEquals(1, daysOfTwoDate(at("2024-12-31 23:59:00"), at("2025-01-01 00:01:00")));
        assertEquals(-366, daysOfTwoDate(at("2025-01-01 00:00:00"), at("2024-01-01 00:00:00")));
        // is the date in the period a chart view shows now: the day for hours, the month for days, the year for months and years
        Date midnight = at(today + " 00:00:00");
        assertTrue(isCurDateForViewType(midnight, 0));
        assertFalse(isCurDateForViewType(at(today.minusDays(1) + " 23:59:59"), 0));
        assertTrue(isCurDateForViewType(at(today.withDayOfMonth(1) + " 00:00:00"), 1));
        assertFalse(isCurDateForViewType(at(today.withDayOfMonth(1).minusDays(1) + " 23:59:59"), 1));
        assertFalse(isCurDateForViewType(at(today.minusYears(1) + " 12:00:00"), 1));
        assertTrue(isCurDateForViewType(at(today.withDayOfYear(1) + " 00:00:00"), 2));
        assertFalse(isCurDateForViewType(at(today.withDayOfYear(1).minusDays(1) + " 23:59:59"), 3));
    }
}
