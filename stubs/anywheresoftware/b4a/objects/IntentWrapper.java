/* Stand-in for the Basic4Android runtime's intent (anywheresoftware.b4a.objects.IntentWrapper). */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
        setObject(i);
    }

    public String GetData() {
        return getObject().getDataString();
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof String) getObject().putExtra(name, (String) value);
        else if (value instanceof Integer) getObject().putExtra(name, (Integer) value);
        else if (value instanceof Boolean) getObject().putExtra(name, (Boolean) value);
        else getObject().putExtra(name, String.valueOf(value));
    }

    public void SetType(String type) {
        Intent i = getObject();
        if (i.getData() != null) i.setDataAndType(i.getData(), type);
        else i.setType(type);
    }

    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
