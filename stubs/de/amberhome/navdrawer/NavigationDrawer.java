/*
 * Stand-in for the B4A NavigationDrawer library (de.amberhome.navdrawer.NavigationDrawer): an androidx
 * DrawerLayout filling the given panel, holding a content panel and a navigation panel that slides in from
 * the side given, with its edge size, shadow, and open/close/is-open by side.
 */
package de.amberhome.navdrawer;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
    public static final int GRAVITY_RIGHT = Gravity.RIGHT;

    private DrawerLayout drawer;
    private int gravity;
    private final PanelWrapper content = new PanelWrapper();
    private final PanelWrapper navigation = new PanelWrapper();

    /** Fills parent with the drawer; the navigation panel is width wide and opens from gravity's side. */
    public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
        this.gravity = gravity;
        drawer = new DrawerLayout(ba.context);
        content.Initialize(ba, "");
        navigation.Initialize(ba, "");
        drawer.addView(content.getObject(), new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawer.addView(navigation.getObject(), new DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        parent.AddView(drawer, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PanelWrapper getContentPanel() { return content; }
    public PanelWrapper getNavigationPanel() { return navigation; }

    public void setShadowDrawable(Drawable d) { drawer.setDrawerShadow(d, gravity); }

    /** The width of the strip along that side where a swipe starts the drawer, in pixels. */
    public int GetEdgeSize(int gravity) { return dragger(gravity).getEdgeSize(); }

    public void SetEdgeSize(int gravity, int size) {
        try {
            Field f = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            f.setAccessible(true);
            f.setInt(dragger(gravity), size);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** DrawerLayout keeps one drag helper per side; it has no public setter for the edge. */
    private ViewDragHelper dragger(int gravity) {
        int abs = Gravity.getAbsoluteGravity(gravity, drawer.getLayoutDirection());
        try {
            Field f = DrawerLayout.class.getDeclaredField((abs & Gravity.RIGHT) == Gravity.RIGHT ? "mRightDragger" : "mLeftDragger");
            f.setAccessible(true);
            return (ViewDragHelper) f.get(drawer);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens or closes at once (a swipe still drags the drawer along). */
    public void OpenDrawer2(int gravity) { drawer.openDrawer(gravity, false); }
    public void CloseDrawer2(int gravity) { drawer.closeDrawer(gravity, false); }
    public boolean IsDrawerOpen2(int gravity) { return drawer.isDrawerOpen(gravity); }
}
