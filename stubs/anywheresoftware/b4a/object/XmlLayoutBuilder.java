/* Stand-in for the XmlLayoutBuilder library (anywheresoftware.b4a.object.XmlLayoutBuilder): the app's resources by name. */
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    /** The app's drawable resource of that name. */
    public Drawable GetDrawable(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        return BA.applicationContext.getDrawable(id);
    }
}
