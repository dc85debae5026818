/* Stand-in for the Basic4Android runtime's plain view wrapper (anywheresoftware.b4a.objects.ConcreteViewWrapper). */
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
