/* Stand-in for the Basic4Android runtime's regular expressions (anywheresoftware.b4a.keywords.Regex). */
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** The text split at each match of the pattern (empty trailing parts dropped, as String.split does). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
