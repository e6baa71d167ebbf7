/*
 * Builds the current date in the default time zone as a day-month-year string joined by hyphens.
 */
package com.zalsato.form16a.misc;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateGeinus {
  public static String getCurrentDate() {
    StringBuffer currentDate = new StringBuffer();
    Calendar calendar = new GregorianCalendar();
    int currentDay = calendar.get(Calendar.DATE);
    // Calendar months count from zero, so one is added to give 1 to 12.
    int currentMonth = calendar.get(Calendar.MONTH) + 1;
    int currentYear = calendar.get(Calendar.YEAR);
    // Single digits get a leading zero: day 5 becomes 05, and month 3 becomes 03.
    if (currentDay <= 9) {
      currentDate.append('0');
    }
    currentDate.append(Integer.toString(currentDay));
    currentDate.append('-');
    if (currentMonth <= 9) {
      currentDate.append('0');
    }
    currentDate.append(Integer.toString(currentMonth));
    currentDate.append('-');
    currentDate.append(Integer.toString(currentYear));
    return currentDate.toString();
  }
}
