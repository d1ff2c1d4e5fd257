// Stand-in for the ad SDK's model AdRequestInfo: fields its parsers read and write
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import org.json.JSONArray;

public class AdRequestInfo extends JsonParsable {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    public int firstNumber;
    public int secondNumber;
    public String ninthText;
    public String tenthText;
    public int thirdNumber;
    public int fourthNumber;
    public int fifthNumber;
    public int sixthNumber;
    public String eleventhText;
    public String twelfthText;
    public String thirteenthText;
    public int seventhNumber;
    public String fourteenthText;
    public String fifteenthText;
    public String sixteenthText;
    public String seventeenthText;
    public JSONArray entryArray;
    public String eighteenthText;
    public String uaid;
    public String nineteenthText;
    public int eighthNumber;
    public String twentiethText;
    public String twentyFirstText;
    public String twentySecondText;
    public long longValue;
    public String twentyThirdText;
    public String twentyFourthText;
}
