/*
 * Stand-in for the Basic4Android runtime's canvas (anywheresoftware.b4a.objects.drawable.CanvasWrapper):
 * text measuring against a view, with the nested Rect and Bitmap wrappers.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Binds the canvas to the view; only text measuring is done on it. */
    public void Initialize(View view) {
        // Unlike B4A's canvas, which draws the view's background onto a new bitmap and then draws
        // on the view, this stub makes no bitmap.
        target = view;
    }

    /** The width in pixels of the text; the size is in the same unit as DrawText's (scaled by the density). */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * target.getResources().getDisplayMetrics().density);
        return paint.measureText(text);
    }

    /** A rectangle (android.graphics.Rect). */
    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public int getLeft() { return getObject().left; }
        public void setLeft(int v) { getObject().left = v; }
        public int getTop() { return getObject().top; }
        public void setTop(int v) { getObject().top = v; }
        public int getRight() { return getObject().right; }
        public void setRight(int v) { getObject().right = v; }
        public int getBottom() { return getObject().bottom; }
        public void setBottom(int v) { getObject().bottom = v; }
    }

    /** A bitmap (android.graphics.Bitmap) read from a folder or the assets (under the lower-cased name, as B4A packs them). */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            InputStream in = File.OpenInput(dir, fileName);
            try {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new IOException("Error loading bitmap: " + fileName);
                setObject(b);
            } finally {
                in.close();
            }
        }
    }
}
