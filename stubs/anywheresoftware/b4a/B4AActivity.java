/* Stand-in for the Basic4Android runtime's activity marker (anywheresoftware.b4a.B4AActivity). */
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
