// Stand-in for AndroidPicker's OnItemPickListener (mangled b.a.a.c.a_2): not the real library.
package b.a.a.c;

public interface a_2<T> {
    /** onItemPicked */
    void a(int index, T item);
}
