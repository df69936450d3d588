// Stand-in for AndroidPicker's OnItemPickListener: not the real library.
package cn.qqtheme.framework.listener;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
