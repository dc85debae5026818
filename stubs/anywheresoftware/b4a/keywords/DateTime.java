/*
 * Stand-in for the Basic4Android runtime's date and time keywords (anywheresoftware.b4a.keywords.DateTime),
 * on java.text.SimpleDateFormat. TimeParse reads a time of day (TimeFormat, "HH:mm:ss") as that time today.
 */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /** The ticks of the given time of day on today's date. */
    public static long TimeParse(String time) throws ParseException {
        Calendar t = Calendar.getInstance();
        t.setTime(timeFormat.parse(time));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, t.get(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, t.get(Calendar.MILLISECOND));
        return c.getTimeInMillis();
    }
}
