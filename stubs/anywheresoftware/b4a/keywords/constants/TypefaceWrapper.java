/*
 * Stand-in for the Basic4Android runtime's typefaces (anywheresoftware.b4a.keywords.constants.TypefaceWrapper).
 * Fonts come from the app's assets under their lower-cased names, as B4A stores assets. The icon fonts
 * are read from the assets "materialicons.ttf" (MATERIALICONS) and "fontawesome.ttf" (FONTAWESOME).
 */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final int STYLE_BOLD = Typeface.BOLD;
    private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

    /** The font asset of that name (lower-cased); each is read once. */
    public static Typeface LoadFromAssets(String fileName) {
        String name = fileName.toLowerCase(BA.cul);
        Typeface t = loaded.get(name);
        if (t == null) {
            t = Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
            loaded.put(name, t);
        }
        return t;
    }

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }

    public static Typeface getMATERIALICONS() {
        return LoadFromAssets("materialicons.ttf");
    }

    public static Typeface getFONTAWESOME() {
        return LoadFromAssets("fontawesome.ttf");
    }
}
