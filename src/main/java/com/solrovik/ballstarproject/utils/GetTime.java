/*
 * Static helpers that read the system clock, format and parse date strings, compare and sort
 * times, and classify a match time against the current week. Each method builds its own
 * SimpleDateFormat in the default time zone, so no formatter is shared between calls. getAge and
 * getTimeCompareSize catch parse failures and return 0, while the three-argument stringToDate
 * throws. TimeDemo orders a list through getTimeCompareSize, and getWeekByDate fills a
 * CommunityEntity with a type id and the bounds of the week.
 */
package com.solrovik.ballstarproject.utils;

import android.util.Log;
import android.util.Patterns;

import com.solrovik.ballstarproject.entity.CommunityEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 对时间转化的工具类
 */
public class GetTime {
    /**
     * 获取年龄的
     *
     * @param birthday 生日，格式yyyy-MM-dd
     * @return 年龄，解析失败时为0
     */
    public static int getAge(String birthday) {
        // Text that doesn't fit yyyy-MM-dd, and any exception from DateGetAge, leave age at 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int age = 0;
        try {
            //把字符串转换并格式化成时间格式
            Date birth = sdf.parse(birthday);
            age = DateGetAge.getAge(birth);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return age;
    }

    /**
     * 获取当前年份减去n年后那一年的一月一日，格式yyyy-01-01
     */
    public static String getDate(int n) {
        // In current year Y with n = 18 this gives (Y-18)-01-01; a negative n moves the year
        // forward.
        return (getYYTime() - n) + "-01-01";
    }

    /**
     * 获取当前系统时间的年
     */
    public static int getYYTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date currentDate = new Date(currentTime);
        Log.i("--------当前系统年份年", simpleDateFormat.format(currentDate).toString());
        return Integer.parseInt(simpleDateFormat.format(currentDate).toString());
    }

    /**
     * 获取当前系统时间的年月日时分
     */
    public static String getYMDHMTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentDate = new Date(currentTime);
        Log.i("--------当前系统年份年-月-日-时-分", simpleDateFormat.format(currentDate).toString());
        return simpleDateFormat.format(currentDate).toString();
    }

    /**
     * 获取当前系统时间的年月日时分秒
     */
    public static String getYMDime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date(currentTime);
        Log.i("--------当前系统年份年-月-日-时分秒", simpleDateFormat.format(currentDate).toString());
        return simpleDateFormat.format(currentDate).toString();
    }
    /**
     * 获取当前系统时间
     */
    public static Date getYmdsfTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentDate = new Date(currentTime);
        Log.i("--------当前系统年份年-月-日-时-分", simpleDateFormat.format(currentDate).toString());
        // The formatted string is only logged; the returned Date keeps its seconds and
        // milliseconds.
        return currentDate;
    }

    /**
     * date转时间字符串的方法
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 把时间字符串从一种格式转换为另一种格式
     *
     * @param myDate      转化的时间
     * @param myformatter 转化的时间格式
     * @param newfromatter 返回的时间格式
     * @throws ParseException
     */
    public static String stringToDate(String myDate, String myformatter, String newfromatter) throws ParseException {
        SimpleDateFormat sdf=new SimpleDateFormat(myformatter);

       // Prefixing with an empty string turns a null input into the text null, which fails to
       // parse and throws ParseException.
       Date date= sdf.parse(""+myDate);
        SimpleDateFormat sdf2=new SimpleDateFormat(newfromatter);
        return sdf2.format(date);

    }

    /**
     * 时间戳转时分
     * @param timesp 时间戳
     * @return  返回的是该时间的时分
     */
    public static String stringToDate(long timesp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(timesp);
      // The value is read as milliseconds since the epoch and shown in the default time zone, so
      // only the hours and minutes remain.
      return sdf.format(date);
    }

    /**
     * 比较两个格式为yyyy-MM-dd HH:mm的时间
     *
     * @return 0:错误,1:mindate>maxdate;2:mindate=maxdate;3:mindate<maxdate
     */
    public static int getTimeCompareSize(String mindate, String maxdate) {
        // Stays 0 when either string fails to parse as yyyy-MM-dd HH:mm. On the same day, mindate
        // 10:30 and maxdate 09:00 give 1.
        int result = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = null;
            Date date2 = null;
            date1 = format.parse(mindate);
            date2 = format.parse(maxdate);
            if (date2.getTime() < date1.getTime()) {
                //前一个时间大于后一个时间
                result = 1;
            } else if (date2.getTime() == date1.getTime()) {
                //两个时间相等
                result = 2;
            } else if (date2.getTime() > date1.getTime()) {
                //前一个时间小于后一个时间
                result = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 把时间列表按从晚到早排序
     */
    public static List<String> TimeDemo(List<String> list) {
        // Bubble sort in place: each inner pass walks from the end toward i and swaps a pair when
        // the later element holds the later time, so after pass i the latest remaining time sits
        // at index i. For [09:00, 10:30] on one day the compare returns 1 and the two swap.
        // Unparseable entries compare as 0 and never move, and the same list object is returned.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (GetTime.getTimeCompareSize(list.get(j), list.get(j - 1)) == 1) {
                    String s = list.get(j);
                    list.set(j, list.get(j - 1));
                    list.set(j - 1, s);
                }
            }
        }
        return list;

    }

    public static CommunityEntity getWeekByDate(Date date , String YuezhanEntitytime) {
        //判断约战的时间是未定，还是在本周及本周之后
        CommunityEntity communityEntity = new CommunityEntity();
        // A null time throws here. An empty string marks an undecided time as type 1 and leaves
        // the week bounds unset.
        if(YuezhanEntitytime.equals("")){
            communityEntity.setYuezhan_typeid(1);
            Log.i("---------sss", "待定");
        }else{
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 with Sunday as the default first day, so a Sunday is first
        // moved to Saturday to keep it in the Monday-to-Sunday week that ends on it.
        if (1 == w) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        Log.i("-------1要计算日期为", ""+simpleDateFormat.format(cal.getTime()));
        // 获得当前日期是一个星期的第几天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // Subtracting the weekday from Monday's number lands on Monday. A Wednesday is day 4 and
        // Monday is 2, so the date moves back 2 days; a Sunday, already moved to Saturday (7),
        // moves back 5.
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        //所在周开始日期
        String imptimeBegin = simpleDateFormat.format(cal.getTime());
        Log.i("-------1所在周星期一的日期：", imptimeBegin);
        // Each step adds one day and keeps the original time of day, giving seven full timestamps
        // from Monday to Sunday.
        cal.add(Calendar.DATE, 1);

        String imptimeBegin1 = simpleDateFormat.format(cal.getTime());

        Log.i("-------1所在周星期二的日期：", imptimeBegin1);
        cal.add(Calendar.DATE, 1);

        String imptimeBegin2 = simpleDateFormat.format(cal.getTime());

        Log.i("-------1所在周星期三的日期：", imptimeBegin2);
        cal.add(Calendar.DATE, 1);

        String imptimeBegin3 = simpleDateFormat.format(cal.getTime());

        Log.i("-------1所在周星期四的日期：", imptimeBegin3);
        cal.add(Calendar.DATE, 1);

        String imptimeBegin4 = simpleDateFormat.format(cal.getTime());

        Log.i("-------1所在周星期五的日期：", imptimeBegin4);
        cal.add(Calendar.DATE, 1);

        String imptimeBegin5 = simpleDateFormat.format(cal.getTime());

        Log.i("-------1所在周星期六的日期：", imptimeBegin5);
        cal.add(Calendar.DATE, 1);

        //所在周结束日期
        String imptimeBegin6 = simpleDateFormat.format(cal.getTime());

        Log.i("-------1所在周星期日的日期：", imptimeBegin6);

        // The match is a substring test, so a yyyy-MM-dd value hits the day whose timestamp begins
        // with it. A value that includes a time must also match that day's time-of-day text.
        if(imptimeBegin.contains(YuezhanEntitytime)||imptimeBegin1.contains(YuezhanEntitytime)||imptimeBegin2.contains(YuezhanEntitytime)
                ||imptimeBegin3.contains(YuezhanEntitytime)||imptimeBegin4.contains(YuezhanEntitytime)||imptimeBegin5.contains(YuezhanEntitytime)
                ||imptimeBegin6.contains(YuezhanEntitytime)){
            communityEntity.setYuezhan_typeid(2);
            // Type 2 also stores the Monday and Sunday timestamps as start and stop. Type 3 covers
            // every value that doesn't match, past weeks included.
            communityEntity.setYuezhan_start_time(imptimeBegin);
            communityEntity.setYuezhan_stop_time(imptimeBegin6);
            Log.i("---------sss","本周");
        }else {
            communityEntity.setYuezhan_typeid(3);
            Log.i("---------sss","本周或以后");
        }
    }
        return communityEntity;
    }


    /**
     * 判断字符串是否为网址
     */
    public static  boolean isWZ(String urll) {
       // matches() requires the whole string to fit the platform web-URL pattern, not just part of
       // it.
       if (Patterns.WEB_URL.matcher(urll).matches()) {
            return true;

        }
        return false;
    }
}
