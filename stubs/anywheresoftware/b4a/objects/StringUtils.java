/*
 * Stand-in for the Basic4Android runtime's string utilities (anywheresoftware.b4a.objects.StringUtils):
 * the height that a multi-line text needs in a label.
 */
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /**
     * Lays the text out with the label's paint and line spacing at the label's width (its set width, or its
     * laid-out width when the set one is not a size) less its side padding, and returns the text's height plus
     * the top and bottom padding: the height the label needs to show all of it.
     */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        int width = textView.getLayoutParams() != null && textView.getLayoutParams().width >= 0
                ? textView.getLayoutParams().width : textView.getWidth();
        width = Math.max(0, width - textView.getPaddingLeft() - textView.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getHeight() + textView.getPaddingTop() + textView.getPaddingBottom();
    }
}
