/*
 * Stand-in for the B4A AppCompat library's popup menu (de.amberhome.objects.appcompat.ACPopupMenuWrapper): an
 * android.widget.PopupMenu on an anchor view; a chosen item raises <event>_itemclicked(ACMenuItemWrapper item).
 */
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(final BA ba, String eventName, View anchor) {
        final String event = eventName.toLowerCase(BA.cul);
        final PopupMenu menu = new PopupMenu(ba.context, anchor);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ACMenuItemWrapper w = new ACMenuItemWrapper();
                w.setObject(item);
                ba.raiseEvent(menu, event + "_itemclicked", w);
                return true;
            }
        });
        setObject(menu);
    }

    /** Adds an item with the id the click event reports; icon may be null. */
    public void AddMenuItem(int id, CharSequence title, Drawable icon) {
        MenuItem item = getObject().getMenu().add(Menu.NONE, id, Menu.NONE, title);
        if (icon != null) item.setIcon(icon);
    }

    public void Show() { getObject().show(); }
}
