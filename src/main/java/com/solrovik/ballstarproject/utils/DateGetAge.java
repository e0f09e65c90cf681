/*
 * Computes age in whole years from a birth date against the current time, taking one year off when
 * this year's birthday has not yet come.
 */
package com.solrovik.ballstarproject.utils;

import java.util.Calendar;
import java.util.Date;

public class DateGetAge
{
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "ThebirthDay is before Now.It 's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // A birthday month later than the current one, or the same month with a later day, means
        // the birthday is still ahead; for example, same month with day 5 now and day 10 at birth
        // turns 24 into 23.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        // An age of 0 is reported as 1, for example for a birth date a few months back.
        if (age==0){
            age ++;
        }
        return age;
    }
}
