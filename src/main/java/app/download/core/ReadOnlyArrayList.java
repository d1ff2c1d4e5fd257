/*
 * Fixed-size Collection view over an array the caller supplies: queries read the array directly,
 * and every mutating method throws UnsupportedOperationException. The constructor stores the array
 * reference as given, so later changes the caller makes to it show through size, contains and
 * iteration. containsAll is built on contains, and toArray either shares or copies the array
 * depending on readOnly and the array's runtime class.
 */
package app.download.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlyArrayList<T> implements Collection<T> {
    @NotNull
    public final T[] elements; // 存储元素的数组

    // 为 true 且数组类型为 Object[] 时，toArray() 直接返回该数组
    public final boolean readOnly;

    // 构造函数：通过数组初始化
    public ReadOnlyArrayList(@NotNull T[] elements, boolean readOnly) {
        KotlinChecks.checkNotNullParameter(elements, StringHelper.getString(""));
        this.elements = elements;
        this.readOnly = readOnly;
    }

    @Override
    public final int size() {
        return elements.length; // 返回数组长度
    }

    @Override
    public boolean isEmpty() {
        return elements.length == 0; // 检查是否为空
    }

    @Override
    public boolean contains(Object element) {
        Object[] array = this.elements;
        KotlinChecks.checkNotNullParameter(array, StringHelper.getString(""));
        KotlinChecks.checkNotNullParameter(array, StringHelper.getString(""));
        boolean found = false;
        // Linear scan for the first match: a null argument matches null slots, and other values
        // are compared through KotlinChecks.areEqual. With elements {"a", null}, contains(null)
        // stops at index 1 and returns true, while contains("b") scans both slots and returns
        // false.
        int index = -1;
        if (element == null) {
            int i = 0;

            for(int length = array.length; i < length; ++i) {
                if (array[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            int i = 0;

            for(int length = array.length; i < length; ++i) {
                if (KotlinChecks.areEqual(element, array[i])) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= 0) {
            found = true;
        }

        return found; // 检查元素是否存在
    }

    @NotNull
    @Override
    public Iterator<T> iterator() {
        T[] array = this.elements;
        KotlinChecks.checkNotNullParameter(array, StringHelper.getString(""));
        // The raw cast adapts ArrayIterator to the Iterator<T> return type.
        return (Iterator)(new ArrayIterator(array));
    }

    @Override
    public boolean containsAll(@NotNull Collection<? extends Object> collection) {
        KotlinChecks.checkNotNullParameter(collection, StringHelper.getString(""));
        // An empty argument returns true. Otherwise the loop stops at the first element that
        // contains rejects and returns false, or returns true once the iterator runs out. For {1,
        // 2} against {1, 2, 3} the result is true; for {1, 4} it is false when 4 is reached.
        boolean empty = collection.isEmpty();
        boolean result = true;
        if (!empty) {
            Iterator<? extends Object> iterator = collection.iterator();
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
            } while (this.contains(iterator.next()));
            result = false;
        }

        return result;
    }

    // 抛出 UnsupportedOperationException，表示不可修改
    @Override
    public boolean add(T element) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException(StringHelper.getString(""));
    }

    @NotNull
    @Override
    public final Object[] toArray() {
        Object[] array = this.elements;
        boolean readOnly = this.readOnly;
        KotlinChecks.checkNotNullParameter(array, StringHelper.getString(""));
        // The array is shared only when readOnly is true and its class is exactly Object[]; in
        // that case writes to the returned array change this collection. A String[] is always
        // copied, even when readOnly is true, because the result must be a real Object[].
        boolean copy = !readOnly || !KotlinChecks.areEqual(array.getClass(), Object[].class);
        Object[] result;
        if (copy) {
            result = Arrays.copyOf(array, array.length, Object[].class);
            KotlinChecks.checkNotNullField(result, StringHelper.getString(""));
        } else {
            result = array;
        }

        return result; // 必要时返回 Object[] 类型的数组副本
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // Filling an array the caller supplies is delegated to CollectionsToArrayKt.toArrayInto.
        return (T[]) CollectionsToArrayKt.toArrayInto(this, array);
    }
}
