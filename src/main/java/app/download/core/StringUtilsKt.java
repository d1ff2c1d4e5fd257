/*
 * String search helpers. indexOf2 uses String.indexOf for case-sensitive String receivers and
 * otherwise calls indexOfCharSequence. That method clamps the bounds and scans indices forward or
 * backward for a region match. substringAfterLast returns the text after the last delimiter, or a
 * fallback when there is none. A set bit in a mask parameter makes the corresponding argument take
 * its default.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

public class StringUtilsKt extends StringUtilsBase {
   public static int indexOfCharSequence(CharSequence receiver, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last, int mask) {
      IntRangeSequence indices;
      int notFound = -1;
      // Bit 16 of the mask means "last" was left at its default (false)
      if ((mask & 16) != 0 || !last) {
         // Forward search clamps the start up to 0 and the end down to the receiver length. For
         // example, "hello" with startIndex -3 and endIndex 10 scans 0..5.
         int start = startIndex < 0 ? 0 : startIndex;
         int length = receiver.length();
         int end = endIndex > length ? length : endIndex;

         indices = new IntRange(start, end);
      } else {
         // Backward search starts at the smaller of startIndex and the last index. It walks down
         // with step -1 to endIndex, which is clamped at 0.
         int lastIndex = lastIndex(receiver);
         int start = startIndex > lastIndex ? lastIndex : startIndex;
         int end = endIndex < 0 ? 0 : endIndex;

         indices = new IntRangeSequence(start, end, -1);
      }

      int index;
      int lastPosition;
      int step;
      if (receiver instanceof String && other instanceof String) {
         index = indices.first;
         lastPosition = indices.last;
         step = indices.step;
         // An empty range, where first lies past last in the step's direction, returns -1 without
         // any comparison.
         if (step >= 0 ? index > lastPosition : index < lastPosition) {
            return notFound;
         }

         // Tries each index until regionMatches succeeds. Reaching the last position without a
         // match returns -1. For example, "abcabc" searched forward for "bc" fails at 0 and
         // returns 1.
         for (; !SdkHelper.regionMatches((String)other, 0, (String)receiver, index, other.length(), ignoreCase); index += step) {
            if (index == lastPosition) {
               return notFound;
            }
         }

         return index;
      } else {
         index = indices.first;
         lastPosition = indices.last;
         step = indices.step;
         if (step >= 0 ? index <= lastPosition : index >= lastPosition) {
            while(true) {
               // Non-String inputs compare char by char with charEquals. Because length is read
               // from other, the check other.length() - length >= 0 always holds. The bounds test
               // rejects any index where other would run past the receiver's end.
               int length = other.length();
               KotlinChecks.checkNotNullParameter(other, StringHelper.getString(""));
               KotlinChecks.checkNotNullParameter(receiver, StringHelper.getString(""));
               boolean matches = false;
               if (index >= 0 && other.length() - length >= 0 && index <= receiver.length() - length) {
                  matches = true;
                  for (int offset = 0; offset < length; offset++) {
                     if (!SdkHelper.charEquals(other.charAt(0 + offset), receiver.charAt(index + offset), ignoreCase)) {
                        matches = false;
                        break;
                     }
                  }
               }

               if (matches) {
                  return index;
               }

               if (index == lastPosition) {
                  return notFound;
               }

               index += step;
            }
         }
      }

      return notFound;
   }

   public static String substringAfterLast(String receiver, char delimiter, String missingDelimiterValue, int mask) {
      String result;
      // With mask bit 2 set, the fallback becomes the receiver itself, so a missing delimiter
      // returns the whole string.
      if ((mask & 2) != 0) {
         result = receiver;
      } else {
         result = missingDelimiterValue;
      }

      KotlinChecks.checkNotNullParameter(receiver, StringHelper.getString(""));
      KotlinChecks.checkNotNullParameter(result, StringHelper.getString(""));
      // The search runs backward from the last index. An empty receiver gives a start of -1, so
      // lastIndexOf finds nothing and the fallback is returned.
      int delimiterIndex = lastIndex(receiver);
      KotlinChecks.checkNotNullParameter(receiver, StringHelper.getString(""));
      delimiterIndex = receiver.lastIndexOf(delimiter, delimiterIndex);
      if (delimiterIndex != -1) {
         // For example, "a/b/c" with '/' finds index 3 and returns "c". A trailing delimiter
         // returns "".
         result = receiver.substring(delimiterIndex + 1, receiver.length());
         KotlinChecks.checkNotNullField(result, StringHelper.getString(""));
      }

      return result;
   }

   public static final int lastIndex(@NotNull CharSequence receiver) {
      KotlinChecks.checkNotNullParameter(receiver, StringHelper.getString(""));
      return receiver.length() - 1;
   }

   public static final int indexOf2(@NotNull CharSequence receiver, @NotNull String string, int startIndex, boolean ignoreCase) {
      KotlinChecks.checkNotNullParameter(receiver, StringHelper.getString(""));
      KotlinChecks.checkNotNullParameter(string, StringHelper.getString(""));
      int index;
      // Case-sensitive String receivers use the JDK indexOf. Every other case passes mask 16 and
      // last false, so it searches forward from startIndex to the receiver's end.
      if (!ignoreCase && receiver instanceof String) {
         index = ((String)receiver).indexOf(string, startIndex);
      } else {
         index = indexOfCharSequence(receiver, (CharSequence)string, startIndex, receiver.length(), ignoreCase, false, 16);
      }

      return index;
   }
}
