/*
 * Turns a raw integer error code into an AdError that pairs a reported code with a message. One
 * static switch does all the work. Most codes keep their own value, some groups of related codes
 * fold onto one shared reported code, and anything unlisted goes to a catch-all code. The class
 * holds no state, so calls need no particular order.
 */
package com.qq.e.comm.util;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdErrorConvertor
{
  /**
   * Every branch returns a newly built AdError, so the result is never null. Messages for listed
   * codes come from StringHelper.getString. Only the 4001 group and the default build their text
   * with UiStringHelper from würde itself.
   */
  public static AdError formatErrorCode(int würde)
  {
    switch (würde)
    {
      case 4014:
        return new AdError(4014, StringHelper.getString(""));
      case 4015:
        return new AdError(4015, StringHelper.getString(""));
      case 5018:
        return new AdError(5018, StringHelper.getString(""));
      case 5019:
        return new AdError(5019, StringHelper.getString(""));
      case 5021:
        return new AdError(5021, StringHelper.getString(""));
      case 5022:
        return new AdError(5022, StringHelper.getString(""));

      // Codes 2001 to 2003 map to themselves. The 2001xx and 2002xx codes further down collapse
      // onto these same results.
      case 2001:
        return new AdError(2001, StringHelper.getString(""));
      case 2002:
        return new AdError(2002, StringHelper.getString(""));
      case 2003:
        return new AdError(2003, StringHelper.getString(""));

      // 3004 and 3005 fall through to this branch, so the caller sees 3001 and cannot tell the
      // three apart.
      case 3001:
      case 3004:
      case 3005:
        return new AdError(3001, StringHelper.getString(""));
      case 3002:
        return new AdError(3002, StringHelper.getString(""));
      case 3003:
        return new AdError(3003, StringHelper.getString(""));

      case 4001:
        return new AdError(4001, StringHelper.getString(""));
      case 4002:
        return new AdError(4002, StringHelper.getString(""));
      case 4003:
        return new AdError(4003, StringHelper.getString(""));
      case 4004:
        return new AdError(4004, StringHelper.getString(""));
      case 4005:
        return new AdError(4005, StringHelper.getString(""));
      case 4006:
        return new AdError(4006, StringHelper.getString(""));
      case 4007:
        return new AdError(4007, StringHelper.getString(""));
      case 4008:
        return new AdError(4008, StringHelper.getString(""));
      case 4009:
        return new AdError(4009, StringHelper.getString(""));

      case 4011:
        return new AdError(4011, StringHelper.getString(""));
      case 4017:
        return new AdError(4017, StringHelper.getString(""));
      case 5001:
        return new AdError(5001, StringHelper.getString(""));
      case 5002:
        return new AdError(5002, StringHelper.getString(""));
      case 5003:
        return new AdError(5003, StringHelper.getString(""));
      case 5004:
        return new AdError(5004, StringHelper.getString(""));
      case 5005:
        return new AdError(5005, StringHelper.getString(""));
      case 5006:
        return new AdError(5006, StringHelper.getString(""));
      case 5007:
        return new AdError(5007, StringHelper.getString(""));
      case 5008:
        return new AdError(5008, StringHelper.getString(""));
      case 5009:
        return new AdError(5009, StringHelper.getString(""));
      // 107034 shares this branch, so it is reported as 5010.
      case 5010:
      case 107034:
        return new AdError(5010, StringHelper.getString(""));
      case 5011:
        return new AdError(5011, StringHelper.getString(""));
      case 5012:
        return new AdError(5012, StringHelper.getString(""));
      case 5013:
        return new AdError(5013, StringHelper.getString(""));
      case 5014:
        return new AdError(5014, StringHelper.getString(""));
      case 5024:
        return new AdError(5024, StringHelper.getString(""));

      case 100133:
        return new AdError(100133, StringHelper.getString(""));
      // Here, and at 109506, 109507 and 107035, the returned code differs from the input. For
      // example, 100159 becomes 4016, so a check against the input value will not match the
      // result.
      case 100159:
        return new AdError(4016, StringHelper.getString(""));
      case 102006:
        return new AdError(102006, StringHelper.getString(""));
      case 107009:
        return new AdError(107009, StringHelper.getString(""));
      case 107011:
        return new AdError(107011, StringHelper.getString(""));
      case 107030:
        return new AdError(107030, StringHelper.getString(""));
      case 107040:
        return new AdError(107040, StringHelper.getString(""));
      case 107065:
        return new AdError(107065, StringHelper.getString(""));
      case 109502:
        return new AdError(109502, StringHelper.getString(""));
      case 109506:
        return new AdError(5005, StringHelper.getString(""));
      case 109507:
        return new AdError(5009, StringHelper.getString(""));
      case 109512:
        return new AdError(109512, StringHelper.getString(""));
      case 132005:
        return new AdError(132005, StringHelper.getString(""));
      case 132007:
        return new AdError(132007, StringHelper.getString(""));
      case 132008:
        return new AdError(132008, StringHelper.getString(""));

      // Five inputs map onto two outputs: 200101 to 200103 give 2001, and 200201 and 200202 give
      // 2002.
      case 200101:
        return new AdError(2001, StringHelper.getString(""));
      case 200102:
        return new AdError(2001, StringHelper.getString(""));
      case 200103:
        return new AdError(2001, StringHelper.getString(""));
      case 200201:
        return new AdError(2002, StringHelper.getString(""));
      case 200202:
        return new AdError(2002, StringHelper.getString(""));

      // These four inputs all become 4001, but unlike 4001 itself their message gets würde passed
      // in. The text can therefore still reflect which one arrived: 400103 passes 400103 while the
      // code reads 4001.
      case 400101:
      case 400102:
      case 400103:
      case 400104:
        return new AdError(4001, UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder(), würde));

      // 100135, 100136, 107049 and 107050 keep their own values. Only 107035 in this group is
      // remapped, to 4013.
      case 100135:
        return new AdError(100135, StringHelper.getString(""));
      case 100136:
        return new AdError(100136, StringHelper.getString(""));
      case 107035:
        return new AdError(4013, StringHelper.getString(""));
      case 107049:
        return new AdError(107049, StringHelper.getString(""));
      case 107050:
        return new AdError(107050, StringHelper.getString(""));

      // Zero, negative or any other unlisted value lands here; for example 12345 yields code 6000.
      default:
        // unknown codes are reported as 6000 with the original code appended
        return new AdError(6000, UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder(), würde));
    }
  }
}
