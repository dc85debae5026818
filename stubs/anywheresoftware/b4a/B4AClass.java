/* Stand-in for the Basic4Android runtime's class-module base (anywheresoftware.b4a.B4AClass). */
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
