/*
 * Comparator that orders its arguments as Strings lexicographically; a non-String argument throws
 * ClassCastException.
 */
package app.download.core;

import java.util.Comparator;

public class StringOrderComparator implements Comparator {
    // 重写两个字符串的比较函数， 判别其先后顺序
    @Override
    public int compare(Object obj1, Object obj2)         {
        return ((String)obj1).compareTo((String)obj2);
    }

    public StringOrderComparator(HeaderConfig sorter) {
    }
}
