/*
 * Reads Android system properties and device brand data, mainly so callers can tell ROMs apart by
 * keyword. readSystemProperty tries an external command first, then a properties file under the
 * system root directory, then, below Android P, a reflective call. It returns the first non-empty
 * result, or an empty string. hasAnyProperty and isPropertySet build on it, while
 * checkReflectiveProperty and checkBooleanProperty query reflective methods directly. The key
 * constants and keyword arrays are resolved once, when the class is initialised.
 * containsAnyKeyword matches brand and maker text against such keyword arrays.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class SystemPropertyUtil {
    /**
     * Resolved once at class initialisation; isPropertySet reads keyL.
     */
    public final static String keyL = StringHelper.getString("");
    public final static String keyM = StringHelper.getString("");
    public final static String keyN = StringHelper.getString("");
    public final static String keyO = StringHelper.getString("");
    public final static String keyQ = StringHelper.getString("");
    public final static String keyR = StringHelper.getString("");
    public final static String keyS = StringHelper.getString("");
    public final static String keyT = StringHelper.getString("");
    public final static String keyU = StringHelper.getString("");

    //region Определение бренда/производителя устройства

    public static String getBrand() {
        // Lowercased with the default locale, so that keyword checks against lowercase keywords
        // work for mixed-case brand names.
        return Build.BRAND.toLowerCase();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER.toLowerCase();
    }
    //endregion

    public final static String[] keysA = {
            StringHelper.getString(""),
    };

    public final static String[] keysB = {
            StringHelper.getString(""),
    };

    public final static String[] keysC = {
            StringHelper.getString(""),
    };

    public final static String[] keysD = {
            StringHelper.getString(""),
    };

    public final static String[] keysE = {
            StringHelper.getString(""),
            StringHelper.getString(""),
    };

    public final static String[] keysF = {
            StringHelper.getString(""),
            StringHelper.getString(""),
    };
    public final static String[] keysG = {
            StringHelper.getString(""),
    };
    public final static String[] keysH = {
            StringHelper.getString(""),
    };
    public final static String[] keysI = {
            StringHelper.getString(""),
    };
    public final static String[] keysJ = {
            StringHelper.getString(""),
    };
    public final static String[] keysK = {
            StringHelper.getString(""),
    };
    /**
     * The keys hasAnyProperty tries, in array order.
     */
    public final static String[] propertyKeys = {
            StringHelper.getString(""),
            StringHelper.getString(""),
    };
    public final static String[] keysV = {
            StringHelper.getString(""),
            StringHelper.getString(""),
    };
    /** Brand and maker keywords of the ROMs whose permission page differs. */
    public final static String[] romKeywords = keysV;

    /**
     * Возвращает true, если хотя бы одно из свойств propertyKeys
     * имеет непустое значение
     */
    public static boolean hasAnyProperty() {
        boolean result = false;

        // Stops at the first key whose value is non-empty; if every value is empty, the result
        // stays false.
        for (final String key : propertyKeys) {
            final String value = readSystemProperty(key);
            result = !TextUtils.isEmpty(value);
            if (result) {
                break;
            }
        }
        return result;
    }

    /**
     * Если AdUtils.isAndroid10OrLater() ложно, возвращает false.
     * Иначе вызывает статический метод через рефлексию и сравнивает
     * результат (без учёта регистра) с ожидаемым значением
     */
    public static boolean checkReflectiveProperty() {
        if (!AdUtils.isAndroid10OrLater()) {
            return false;
        }
        try {
            Class<?> c = Class.forName(StringHelper.getString(""));
            Method get = c.getMethod(StringHelper.getString(""));
            final String keyD = StringHelper.getString("");
            // The Class object is passed as the receiver, which invoke ignores for a static
            // method. String.valueOf turns a null return into the text "null".
            final String value = String.valueOf(get.invoke(c));

            return keyD.equalsIgnoreCase(value);
        } catch (Throwable ignored) {
            // Any failure, including an exception thrown by the target method, yields false.
            ignored.printStackTrace();
            return false;
        }
    }

    /**
     * Возвращает true, если свойство keyL имеет непустое значение
     */
    public static boolean isPropertySet() {
        return !TextUtils.isEmpty(readSystemProperty(keyL));
    }

    /**
     * Через рефлексию читает строковое свойство и по нему выбирает
     * значение по умолчанию для чтения булева свойства.
     * При ошибке рефлексии возвращает true.
     */
    @SuppressLint("PrivateApi")
    public static boolean checkBooleanProperty() {
        try {
            Class<?> classType = Class.forName(StringHelper.getString(""));
            // The first reflective call reads a string property with an empty default. Its value
            // decides the default passed to the boolean read below.
            final String value =
                    String.valueOf(
                            classType
                                    .getMethod(
                                            StringHelper.getString(""),
                                            String.class,
                                            String.class
                                    )
                                    .invoke(
                                            classType,
                                            StringHelper.getString(""),
                                            ""
                                    ));
            // The boolean default is true unless the string read above equals the configured text.
            // parseBoolean then reads the returned value's text, so anything but a
            // case-insensitive "true" gives false.
            return Boolean.parseBoolean(
                    String.valueOf(
                            classType
                                    .getMethod(
                                            StringHelper.getString(""),
                                            String.class,
                                            boolean.class
                                    )
                                    .invoke(
                                            classType,
                                            StringHelper.getString(""),
                                            !StringHelper.getString("").equals(value)
                                    ))
            );
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached only after one of the four reflection exceptions, so those failures read as
        // true.
        return true;
    }

    /**
     * Читает значение свойства: сначала через внешнюю команду,
     * затем из файла свойств в системном каталоге,
     * затем (до Android P) через рефлексию
     */
    public static String readSystemProperty(String key) {

        // A null or empty key skips every lookup and returns this empty string.
        String result = "";

        if (!TextUtils.isEmpty(key)) {

            BufferedReader bufferedReader = null;
            String line = null;

            //чтение через внешнюю команду
            try {
                // The command is the configured prefix with the key appended. Only the first
                // output line is read, through a 1024-character buffer.
                Process process = Runtime.getRuntime().exec(StringHelper.getString("") + key);
                bufferedReader = new BufferedReader(
                        new InputStreamReader(process.getInputStream()),
                        1024
                );
                line = bufferedReader.readLine();
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the reader even when exec or readLine throws.
                try {
                    if (bufferedReader != null)
                        bufferedReader.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
            // A null line, as after a failed exec or empty output, becomes an empty result.
            result = line == null ? "" : line;

            //в противном случае читаем файл свойств из системного каталога
            if (TextUtils.isEmpty(line)) {
                Properties propsFile = new Properties();
                try {
                    // A missing file or read error yields an empty string, and getProperty also
                    // falls back to empty when the key is absent.
                    propsFile.load(new FileInputStream(new File(Environment.getRootDirectory(), StringHelper.getString(""))));
                    line = propsFile.getProperty(key, "");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    line = "";
                } catch (IOException e) {
                    e.printStackTrace();
                    line = "";
                }
                result = line;
            }

            //либо используем рефлексию
            if (TextUtils.isEmpty(line) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Runs only when both earlier sources gave empty and the SDK is below P (API 28);
                // otherwise result keeps its earlier value.
                try {
                    Class<?> c = Class.forName(StringHelper.getString(""));
                    Method method = c.getMethod(StringHelper.getString(""), String.class, String.class);
                    // The returned value replaces result as it is. If the lookup fails, result
                    // stays the empty value from the earlier steps.
                    result = (String) method.invoke(c, key, "");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Returns true as soon as either string contains a keyword, stopping at the first match. For
     * first "abcx", second "y" and keywords {"q", "bc"}, the first keyword gives false and the
     * second gives true. Matching is case-sensitive, and a null first or second string throws
     * NullPointerException when the loop runs.
     */
    public static boolean containsAnyKeyword(String first, String second, String... keywordsArray) {
        boolean result = false;
        for (String keyword : keywordsArray) {
            result = first.contains(keyword) || second.contains(keyword);
            if (result) {
                break;
            }
        }
        return result;
    }
}
