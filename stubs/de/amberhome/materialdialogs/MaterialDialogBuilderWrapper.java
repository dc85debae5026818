/*
 * Stand-in for the B4A MaterialDialogs library's builder (de.amberhome.materialdialogs.MaterialDialogBuilderWrapper):
 * keeps the title, content, button texts, colour, gravities and cancel settings (each setter returns the builder,
 * so calls chain), and Show() builds and shows an android.app.AlertDialog on the activity. A button raises
 * <event>_buttonpressed(MaterialDialogWrapper dialog, String action) with one of MaterialDialogWrapper.ACTION_*.
 */
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class MaterialDialogBuilderWrapper {
    public static final int GRAVITY_START = Gravity.START;
    public static final int GRAVITY_CENTER = Gravity.CENTER_HORIZONTAL;
    public static final int GRAVITY_END = Gravity.END;

    private BA ba;
    private String eventName;
    private CharSequence title, content, positive, negative, neutral;
    private Integer contentColor, titleGravity, contentGravity;
    private int itemsGravity = GRAVITY_START;
    private boolean cancelable = true, canceledOnTouchOutside = true;

    /** Starts a new dialog description; earlier settings are dropped. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        title = content = positive = negative = neutral = null;
        contentColor = titleGravity = contentGravity = null;
        itemsGravity = GRAVITY_START;
        cancelable = canceledOnTouchOutside = true;
    }

    public MaterialDialogBuilderWrapper Title(CharSequence title) { this.title = title; return this; }
    public MaterialDialogBuilderWrapper Content(CharSequence content) { this.content = content; return this; }
    public MaterialDialogBuilderWrapper ContentColor(int color) { contentColor = color; return this; }
    public MaterialDialogBuilderWrapper PositiveText(CharSequence text) { positive = text; return this; }
    public MaterialDialogBuilderWrapper NegativeText(CharSequence text) { negative = text; return this; }
    public MaterialDialogBuilderWrapper NeutralText(CharSequence text) { neutral = text; return this; }
    public MaterialDialogBuilderWrapper Cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
    public MaterialDialogBuilderWrapper CanceledOnTouchOutside(boolean canceledOnTouchOutside) { this.canceledOnTouchOutside = canceledOnTouchOutside; return this; }
    public MaterialDialogBuilderWrapper TitleGravity(int gravity) { titleGravity = gravity; return this; }
    public MaterialDialogBuilderWrapper ContentGravity(int gravity) { contentGravity = gravity; return this; }
    /** The gravity of list items; kept for a list, which this app's dialogs never have. */
    public MaterialDialogBuilderWrapper ItemsGravity(int gravity) { itemsGravity = gravity; return this; }

    public void Show() {
        final MaterialDialogWrapper dw = new MaterialDialogWrapper();
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context);
        if (title != null) b.setTitle(title);
        if (content != null) b.setMessage(content);
        if (positive != null) b.setPositiveButton(positive, listener(dw, MaterialDialogWrapper.ACTION_POSITIVE));
        if (negative != null) b.setNegativeButton(negative, listener(dw, MaterialDialogWrapper.ACTION_NEGATIVE));
        if (neutral != null) b.setNeutralButton(neutral, listener(dw, MaterialDialogWrapper.ACTION_NEUTRAL));
        b.setCancelable(cancelable);
        AlertDialog d = b.create();
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dw.setObject(d);
        d.show();
        Msgbox.setVisibleDialog(d);
        TextView msg = d.findViewById(android.R.id.message);
        if (msg != null) {
            if (contentColor != null) msg.setTextColor(contentColor);
            if (contentGravity != null) msg.setGravity(contentGravity);
        }
        // Title gravity reaches only the platform's alertTitle view: where that id is not found,
        // TitleGravity is dropped in this stub, unlike the library, whose own title view always
        // takes it.
        int titleId = d.getContext().getResources().getIdentifier("alertTitle", "id", "android");
        TextView t = titleId == 0 ? null : (TextView) d.findViewById(titleId);
        if (t != null && titleGravity != null) t.setGravity(titleGravity);
    }

    private DialogInterface.OnClickListener listener(final MaterialDialogWrapper dw, final String action) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ba.raiseEvent(dw.getObject(), eventName + "_buttonpressed", dw, action);
            }
        };
    }
}
