// Stand-in for DBFlow's InvalidDBConfiguration (mangled c.h.a.a.f.d_2): not the real library.
package c.h.a.a.f;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
