/*
 * Stand-in for the B4A ExoPlayer view (anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper): wraps the
 * plain black stand-in SimpleExoPlayerView that the players' layout and overlay sit on.
 */
package anywheresoftware.b4a.objects;

import android.view.View;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<View> {
    private SimpleExoPlayerWrapper player;

    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new SimpleExoPlayerView(ba.context));
        super.Initialize(ba, eventName);
    }

    /**
     * This stub only stores the player; B4A shows the player's video in the view.
     */
    public void setPlayer(SimpleExoPlayerWrapper player) {
        this.player = player;
    }

    public void setUseController(boolean use) {
        ((SimpleExoPlayerView) getObject()).setUseController(use);
    }
}
