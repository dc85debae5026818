/* Stand-in for the Basic4Android runtime's debugger BA (anywheresoftware.b4a.ShellBA); shell mode is never on here. */
package anywheresoftware.b4a;

import android.content.Context;

public class ShellBA extends BA {
    public ShellBA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        super(context, vg, processBA, notUsed, className);
    }
}
