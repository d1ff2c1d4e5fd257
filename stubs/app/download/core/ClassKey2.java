// Stand-in for the image library's key of up to three classes (data, resource and transcode class of a load path).
package app.download.core;

import androidx.annotation.Nullable;

public class ClassKey2 {
    public Class<?> first;
    public Class<?> second;
    @Nullable public Class<?> third;

    public ClassKey2(Class<?> first, Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassKey2)) {
            return false;
        }
        ClassKey2 that = (ClassKey2) o;
        return first.equals(that.first) && second.equals(that.second)
                && (third == null ? that.third == null : third.equals(that.third));
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        return 31 * result + (third != null ? third.hashCode() : 0);
    }
}
