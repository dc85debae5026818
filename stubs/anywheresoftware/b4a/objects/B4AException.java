/* Stand-in for the Basic4Android runtime's exception wrapper (anywheresoftware.b4a.objects.B4AException). */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().toString();
    }
}
