/* Stand-in for the Basic4Android runtime's screen size record (anywheresoftware.b4a.keywords.LayoutValues). */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;
}
