/*
 * Stand-in for the B4A AppCompat library's menu item (de.amberhome.objects.appcompat.ACMenuItemWrapper): the
 * android MenuItem handed to <event>_itemclicked.
 */
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    /** The id given to AddMenuItem. */
    public int getId() { return getObject().getItemId(); }
}
