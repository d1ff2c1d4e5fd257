/*
 * Wraps a Java Class as a KClassifier and JavaClassHolder, with equality and hashing based on the
 * class returned by SdkHelper.javaClassOf. A static initializer builds the shared lookup tables
 * once, when the class is loaded. functionArities maps each Function0 to Function22 interface to
 * its arity, and classNameIndex merges its own string entries with builtinNames,
 * kotlinPackageNames and keys derived from both builtinNames and the arity map. Instances hold
 * only the wrapped class. getAnnotations always throws, so annotation reflection is not available
 * through this type.
 */
package app.download.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This reference represents the Java representation of some class.
 */
public final class ClassReference implements KClassifier<Object>, JavaClassHolder {
    /**
     * Keyed by FunctionN class with value N, for example Function3.class to 3; the static block
     * fills it with 23 entries.
     */
    public static final Map<Class<?>, Integer> functionArities;
    /**
     * Filled by the chained calls in the static block; its values also produce extra keys in
     * classNameIndex.
     */
    public static final HashMap<String, String> builtinNames;
    public static final HashMap<String, String> kotlinPackageNames;
    /**
     * Later puts overwrite earlier ones with the same key, so the order of the steps in the static
     * block decides which value wins.
     */
    public static final HashMap<String, String> classNameIndex;
    /**
     * The wrapped class; getType returns it and toString starts with its own toString.
     */
    @NotNull
    public final Class<?> jClass;

    static {
        // Maps each FunctionN class to its index in this list
        Class[] functionClasses = {Function0.class, Function1.class, Function2.class, Function3.class,
                Function4.class, Function5.class, Function6.class, Function7.class, Function8.class,
                Function9.class, Function10.class, Function11.class, Function12.class, Function13.class,
                Function14.class, Function15.class, Function16.class, Function17.class, Function18.class,
                Function19.class, Function20.class, Function21.class, Function22.class};
        // Pairs each class with its zero-based position in the array, so the position is the
        // arity.
        List functionList = Arrays.asList(functionClasses);
        ArrayList indexedPairs = new ArrayList<>(functionList.size());
        Iterator iterator = functionList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The counter could only become negative by wrapping past Integer.MAX_VALUE, which a
            // 23-element list never reaches.
            if (index < 0) {
                throw new ArithmeticException(StringHelper.getString(""));
            }
            indexedPairs.add(new Pair3<>((Class) item, index));
            index = nextIndex;
        }
        int pairCount = indexedPairs.size();
        Map arityMap;
        // Picks a map by size: EmptyMap.instance when empty, an immutable singleton map for one
        // pair, otherwise a LinkedHashMap in list order presized with SdkHelper.mapCapacity. With
        // the fixed 23 classes, the last branch is taken.
        if (pairCount != 0) {
            if (pairCount != 1) {
                arityMap = new LinkedHashMap<>(SdkHelper.mapCapacity(indexedPairs.size()));
                MapUtil.putPairs(indexedPairs, arityMap);
            } else {
                Pair3 pair = (Pair3) indexedPairs.get(0);
                arityMap = Collections.singletonMap(pair.first, pair.second);
            }
        } else {
            arityMap = EmptyMap.instance;
        }
        functionArities = arityMap;

        HashMap<String, String> builtins = new HashMap<>();
        // The map is passed into every nested StringHelper.chainPut call, innermost first; each
        // result becomes an argument of the next outer call, and the outermost result is the key
        // of the final put.
        builtins.put(StringHelper.chainPut("", builtins,
                StringHelper.chainPut("", builtins,
                StringHelper.chainPut("", builtins,
                StringHelper.chainPut("", builtins,
                StringHelper.chainPut("", builtins,
                StringHelper.chainPut("", builtins, StringHelper.chainPut("", builtins, StringHelper.getString(""), ""),
                ""), ""), ""), ""), ""), ""), StringHelper.getString(""));
        builtinNames = builtins;

        HashMap<String, String> packageNames = new HashMap<>();
        packageNames.put(StringHelper.chainPut("", packageNames,
                StringHelper.chainPut("", packageNames,
                StringHelper.chainPut("", packageNames,
                StringHelper.chainPut("", packageNames,
                StringHelper.chainPut("", packageNames,
                StringHelper.chainPut("", packageNames,
                StringHelper.chainPut("", packageNames,
                StringHelper.chainPut("", packageNames, StringHelper.getString(""), ""),
                ""), ""), ""), ""),
                ""), ""), ""), StringHelper.getString(""));
        kotlinPackageNames = packageNames;

        HashMap<String, String> nameIndex = new HashMap<>();
        nameIndex.put(StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex,
                StringHelper.chainPut("", nameIndex, StringHelper.getString(""), ""),
                ""), ""), ""), ""), ""), ""), ""), ""), ""),
                ""), ""), ""), ""), ""), ""), ""), ""), StringHelper.getString(""));
        // These run after the map's own entries, so on a duplicate key a builtin entry, and then a
        // package entry, replaces the earlier value.
        nameIndex.putAll(builtinNames);
        nameIndex.putAll(kotlinPackageNames);
        // Adds one key per builtin value, built from a prefix, the text after the value's last
        // '.', and a suffix; for a value "a.b.C" the middle part is "C".
        for (String name : builtinNames.values()) {
            String prefix = StringHelper.getString("");
            String key = prefix + StringUtilsKt.substringAfterLast(name, '.', null, 2) + StringHelper.getString("");
            String value = StringHelper.concat("", StringHelper.wrap(name));
            Pair3<String, String> pair = new Pair3<>(key, value);
            nameIndex.put(pair.first, pair.second);
        }
        // Adds one entry per FunctionN class, keyed by its binary name, for example
        // "kotlin.jvm.functions.Function2", with a value that ends in the arity digits.
        for (Map.Entry<Class<?>, Integer> entry : functionArities.entrySet()) {
            Class<?> functionClass = entry.getKey();
            int arity = ((Number) entry.getValue()).intValue();
            nameIndex.put(functionClass.getName(), StringHelper.getString("") + arity);
        }
        classNameIndex = nameIndex;

        // Presized for classNameIndex, and each copied value is cut down to the text after its
        // last '.'.
        Map<String, String> simpleNames = new LinkedHashMap<>(SdkHelper.mapCapacity(classNameIndex.size()));
        for (Map.Entry<String, String> entry : classNameIndex.entrySet()) {
            simpleNames.put(entry.getKey(), StringUtilsKt.substringAfterLast(entry.getValue(), '.', null, 2));
        }
    }

    /**
     * Stores the class as given; no null check is made here despite the annotation.
     */
    public ClassReference(@NotNull Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // True only for another ClassReference whose javaClassOf result is equal; hashCode uses
        // the same value, so equal references hash alike.
        return other instanceof ClassReference
                && KotlinChecks.areEqual(SdkHelper.javaClassOf(this), SdkHelper.javaClassOf((KClassifier) other));
    }

    @Override
    public int hashCode() {
        return SdkHelper.javaClassOf(this).hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return jClass.toString() + StringHelper.getString("");
    }

    @Override
    @NotNull
    public List<Annotation> getAnnotations() {
        // Always throws KotlinReflectionNotSupportedError, whatever the wrapped class.
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

    @Override
    @NotNull
    public Class<?> getType() {
        return jClass;
    }
}
