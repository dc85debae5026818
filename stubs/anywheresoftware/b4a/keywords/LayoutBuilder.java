/*
 * Stand-in for the Basic4Android runtime's layout loader (anywheresoftware.b4a.keywords.LayoutBuilder): reads
 * a layout file from the assets, builds its views, binds them to the module's fields and runs the layout's
 * designer script (with its auto-scale).
 *
 * Layout file: assets/<layout name lower-cased>.bal, a JSON object {"views": [...]} whose entries are
 * {"name", "class" (the view wrapper), "event", "left", "top", "width", "height"}; the bounds are in dip and
 * are multiplied by the device density when the view is added.
 */
package anywheresoftware.b4a.keywords;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate = 0.3;
    /** The size of the panel being loaded and the device density, for scaleAll. */
    private static int layoutWidth, layoutHeight;
    private static float layoutScale = 1f;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales the left, top, width and height of every view by the designer's auto-scale factor
     * scale = 1 + rate * ((width + height) / ((320 + 430) * density) - 1), where width and height are the
     * loaded panel's size in pixels: a 320 x 430 dip screen keeps the sizes, a larger one grows them by the
     * rate's share of the extra size.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / ((320 + 430) * (double) layoutScale) - 1);
        // Only the bounds are scaled here. B4A's AutoScaleAll also scales each view's text size.
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            int left = w.getLeft(), top = w.getTop(), width = w.getWidth(), height = w.getHeight();
            w.setLeft((int) (left * scale));
            w.setTop((int) (top * scale));
            w.setWidth((int) (width * scale));
            w.setHeight((int) (height * scale));
        }
    }

    /**
     * Builds the layout's views in the panel, sets each into the module's field "_<name>" (the module is
     * ba's class instance, or its activity), then calls the static
     * designerscripts.LS_<name>.LS_general(views, width, height, density) beside the module's class.
     */
    public static void loadLayout(String name, BA ba, PanelWrapper parent) throws Exception {
        InputStream in = ba.context.getAssets().open(name.toLowerCase(BA.cul) + ".bal");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        // B4A writes .bal files in a binary format, which this stub cannot read; it loads only
        // JSON files of the form described above.
        JSONArray list = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("views");

        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        float density = ba.context.getResources().getDisplayMetrics().density;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            String viewName = v.getString("name").toLowerCase(BA.cul);
            ViewWrapper<?> w = (ViewWrapper<?>) Class.forName(v.getString("class")).getDeclaredConstructor().newInstance();
            w.getClass().getMethod("Initialize", BA.class, String.class).invoke(w, ba, v.getString("event"));
            parent.AddView(w.getObject(), (int) (v.getInt("left") * density), (int) (v.getInt("top") * density),
                    (int) (v.getInt("width") * density), (int) (v.getInt("height") * density));
            Field f = module.getClass().getField("_" + viewName);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : module, w);
            views.put(viewName, new ViewWrapperAndAnchor(w));
        }

        layoutWidth = parent.getWidth();
        layoutHeight = parent.getHeight();
        layoutScale = density;
        Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layoutWidth, layoutHeight, density);
    }
}
