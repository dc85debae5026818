/* Stand-in for the Basic4Android runtime's wrapper interface (anywheresoftware.b4a.ObjectWrapper). */
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
    void setObject(T object);
}
