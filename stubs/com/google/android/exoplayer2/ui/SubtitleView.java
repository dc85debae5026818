/*
 * Stand-in for ExoPlayer's subtitle view (com.google.android.exoplayer2.ui.SubtitleView): keeps the text
 * size and style it is given; no media engine feeds it cues, so it shows nothing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.text.CaptionStyleCompat;

public class SubtitleView extends View {
    private int textSizeUnit;
    private float textSize;
    private CaptionStyleCompat style;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setFixedTextSize(int unit, float size) {
        textSizeUnit = unit;
        textSize = size;
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
    }
}
