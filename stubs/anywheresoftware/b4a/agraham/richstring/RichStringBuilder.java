/*
 * Stand-in for the RichString library (anywheresoftware.b4a.agraham.richstring.RichStringBuilder): a
 * RichString is styled text (a SpannableStringBuilder) that views show as is.
 */
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /** Colours the characters from start to end (exclusive). */
        public void Color(int color, int start, int end) {
            getObject().setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /** Colours the text between each pair of markers and removes the markers. */
        public void Color2(int color, String marker) {
            SpannableStringBuilder s = getObject();
            while (true) {
                int start = s.toString().indexOf(marker);
                if (start < 0) return;
                int end = s.toString().indexOf(marker, start + marker.length());
                if (end < 0) return;
                s.delete(end, end + marker.length());
                s.delete(start, start + marker.length());
                Color(color, start, end - marker.length());
            }
        }
    }
}
