/*
 * Mutable pair of a position and a value of any type.
 */
package app.holder;

public final class IndexedValue<T> {
	
	// 下标
    public int index;
    // 值
    public T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
