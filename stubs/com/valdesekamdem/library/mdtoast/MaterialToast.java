/*
 * Stand-in for the B4A MDToast library (com.valdesekamdem.library.mdtoast.MaterialToast): Initialize2 shows at
 * once an android.widget.Toast whose text is in the given typeface on a rounded background coloured by the
 * toast's type (0 info, 1 success, 2 warning, 3 error).
 */
package com.valdesekamdem.library.mdtoast;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class MaterialToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    private static final int[] TYPE_COLORS = {0xFF2196F3, 0xFF4CAF50, 0xFFFF9800, 0xFFF44336};

    @SuppressWarnings("deprecation")
    public void Initialize2(BA ba, String message, int length, int type, Typeface typeface) {
        float d = ba.context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(ba.context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTypeface(typeface);
        text.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(8 * d);
        bg.setColor(TYPE_COLORS[type]);
        text.setBackground(bg);
        Toast toast = new Toast(ba.context);
        toast.setDuration(length);
        toast.setView(text);
        toast.show();
    }
}
