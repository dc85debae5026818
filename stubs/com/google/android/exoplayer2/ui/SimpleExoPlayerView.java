/*
 * Stand-in for ExoPlayer's player view (com.google.android.exoplayer2.ui.SimpleExoPlayerView): no frames
 * are rendered, so it is a plain black frame holding a SubtitleView. No controller is drawn either:
 * showController and hideController only keep whether it would be shown.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class SimpleExoPlayerView extends FrameLayout {
    private final SubtitleView subtitleView;
    private boolean useController = true;
    private boolean controllerShown;

    public SimpleExoPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) controllerShown = false;
    }

    public void showController() {
        if (useController) controllerShown = true;
    }

    public void hideController() {
        controllerShown = false;
    }
}
