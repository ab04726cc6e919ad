/*
 * Formats dates and computes day, week and month bounds from a Clock, so a fixed time can be
 * passed instead of now. Each range method copies the clock's time into a fresh default Calendar,
 * moves it with monday or firstOfMonth plus add or set, and formats it with a new
 * SimpleDateFormat, so no formatter is shared between threads. Parsing goes through parse, which
 * turns a ParseException into null, and the public methods map that null to the input string or to
 * "".
 */
package com.lorrovia.attendance.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具. 日期范围的方法都从传入的时钟算出, 返回 DATE_FORMAT 格式的日期.
 */
public class DateUtil {

	/** 日期 */
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	/** 时间 */
	public static final String TIME_FORMAT = "HH:mm";
	/** 列表中显示的日期 */
	public static final String DISPLAY_DATE_PATTERN = "yyyy-MM-dd";
	/** 提醒时间 */
	public static final String REMIND_TIME_PATTERN = "yyyy-MM-dd HH:mm";
	/** 接口返回的日期时间 ("T" 换成空格之后) */
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1, since SUNDAY is 1 and SATURDAY is 7.
	 */
	private static final String[] WEEK_DAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/** 给出当前时间的时钟 */
	public interface Clock {
		Date time();
	}

	/** 每次取值都是取值时的时间 */
	public static final Clock now = new Clock() {
		@Override
		public Date time() {
			return new Date();
		}
	};

	/** 当天 */
	public static String format(Clock clock) {
		return formatTime(clock.time(), DATE_FORMAT);
	}

	/** 当天 */
	public static String today(Clock clock) {
		return format(clock);
	}

	/** 当天加 days 天 */
	public static String offsetDays(int days, Clock clock) {
		Calendar calendar = calendar(clock);
		// add rolls over month and year ends, so the last day of a month plus 1 gives the 1st of
		// the next month.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return formatTime(calendar.getTime(), DATE_FORMAT);
	}

	/** 当天加 days 天 */
	public static String addDays(int days, Clock clock) {
		return offsetDays(days, clock);
	}

	/** 本周一 */
	public static String weekStart(Clock clock) {
		return formatTime(monday(clock).getTime(), DATE_FORMAT);
	}

	/** 本周日 */
	public static String weekEnd(Clock clock) {
		Calendar calendar = monday(clock);
		// Monday plus 6 days is the Sunday of the same week.
		calendar.add(Calendar.DAY_OF_MONTH, 6);
		return formatTime(calendar.getTime(), DATE_FORMAT);
	}

	/** 上周一 */
	public static String lastWeekStart(Clock clock) {
		Calendar calendar = monday(clock);
		// Seven days before this week's Monday.
		calendar.add(Calendar.DAY_OF_MONTH, -7);
		return formatTime(calendar.getTime(), DATE_FORMAT);
	}

	/** 上周日 */
	public static String lastWeekEnd(Clock clock) {
		Calendar calendar = monday(clock);
		// The day before this week's Monday is last week's Sunday.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		return formatTime(calendar.getTime(), DATE_FORMAT);
	}

	/** 本月第一天 */
	public static String monthStart(Clock clock) {
		return formatTime(firstOfMonth(clock).getTime(), DATE_FORMAT);
	}

	/** 本月最后一天 */
	public static String monthEnd(Clock clock) {
		Calendar calendar = firstOfMonth(clock);
		// getActualMaximum gives 28, 29, 30 or 31 for the calendar's own month, so a leap February
		// ends on the 29th.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return formatTime(calendar.getTime(), DATE_FORMAT);
	}

	/** 上月第一天 */
	public static String lastMonthStart(Clock clock) {
		Calendar calendar = firstOfMonth(clock);
		// Working from the 1st keeps the result on the 1st, and the month change rolls the year,
		// so January gives December of the year before.
		calendar.add(Calendar.MONTH, -1);
		return formatTime(calendar.getTime(), DATE_FORMAT);
	}

	/** 上月最后一天 */
	public static String lastMonthEnd(Clock clock) {
		Calendar calendar = firstOfMonth(clock);
		// One day before this month's 1st is last month's final day, whatever its length.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		return formatTime(calendar.getTime(), DATE_FORMAT);
	}

	/** "yyyy-MM-dd HH:mm:ss" 的日期时间按 pattern 显示; 读不出时原样返回 */
	public static String formatDate(String dateTime, String pattern) {
		return formatDate(dateTime, DATE_TIME_FORMAT, pattern);
	}

	/** fromPattern 的日期按 toPattern 显示; 读不出时原样返回 */
	public static String formatDate(String date, String fromPattern, String toPattern) {
		Date parsed = parse(date, fromPattern);
		// SimpleDateFormat is lenient by default and parse ignores trailing characters, so input
		// that merely starts with a matching date still parses.
		return parsed == null ? date : formatTime(parsed, toPattern);
	}

	public static String formatTime(Date time, String pattern) {
		// A new formatter per call, in the default locale and time zone; none is shared across
		// threads.
		return new SimpleDateFormat(pattern).format(time);
	}

	/** pattern 格式的日期是星期几, 如 "星期一"; 读不出时为 "" */
	public static String getWeekDay(String date, String pattern) {
		Date parsed = parse(date, pattern);
		if (parsed == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parsed);
		// Example: a Wednesday has DAY_OF_WEEK 4, giving index 3 and "星期三".
		return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	private static Date parse(String date, String pattern) {
		try {
			// Only ParseException is caught here.
			return new SimpleDateFormat(pattern).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	private static Calendar calendar(Clock clock) {
		Calendar calendar = Calendar.getInstance();
		// The Calendar copies the time, so later add and set calls never change the clock's Date.
		calendar.setTime(clock.time());
		return calendar;
	}

	/** 所在周的星期一 (一周从星期一开始) */
	private static Calendar monday(Clock clock) {
		Calendar calendar = calendar(clock);
		// DAY_OF_WEEK runs SUNDAY=1 to SATURDAY=7; adding 5 mod 7 gives days since Monday: Monday
		// 2→0, Wednesday 4→2, Sunday 1→6, so a Sunday belongs to the week that began six days
		// earlier.
		int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday);
		return calendar;
	}

	private static Calendar firstOfMonth(Clock clock) {
		Calendar calendar = calendar(clock);
		// The time of day is kept; results are formatted as dates, so it has no effect.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return calendar;
	}
}
