/*
 * Stand-in for the B4A AdvanceTransform library (com.dr.trans.AdvanceTransform): makes the Picasso
 * transformation that rounds an image's corners before it is shown.
 */
package com.dr.trans;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class AdvanceTransform {
    /** Corners of the given radius, the picture drawn margin pixels in from each edge (both in pixels). */
    public Transformation Transform(final int margin, final int radius) {
        return new Transformation() {
            public Bitmap transform(Bitmap source) {
                Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(out).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin),
                        radius, radius, paint);
                if (out != source) source.recycle();
                return out;
            }

            public String key() { return "rounded(radius=" + radius + ", margin=" + margin + ")"; }
        };
    }
}
