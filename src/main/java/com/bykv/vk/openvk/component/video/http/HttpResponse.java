/*
 * Defines the response contract the video HTTP layer works with: status, headers, body, URL and
 * success, plus the request that produced it. Subclasses fill the shared headers list, and
 * findHeader searches it for them. lookupStatusMessage maps a numeric HTTP status to a message, so
 * a subclass can implement getStatusMessage from the code alone.
 */
package com.bykv.vk.openvk.component.video.http;

import com.bykv.vk.openvk.component.video.cache3.Playlist;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import app.download.core.StringHelper;

public abstract class HttpResponse {
    /**
     * Set by subclasses; getRequest returns it as is.
     */
    public HttpRequest request;

    /**
     * Filled by subclasses; findHeader reads this field directly, so lookups depend on it being
     * set rather than on getHeaders.
     */
    public List<Playlist.Attribute> headers;

    public abstract String getStatusMessage();

    public abstract List<Playlist.Attribute> getHeaders();

    public abstract InputStream getBody();

    public abstract int getStatusCode();

    public abstract String getHeader(String key, String defaultValue);

    public abstract boolean isSuccessful();

    public abstract String getUrl();

    public HttpRequest getRequest() {
        return this.request;
    }

    /**
     * Linear, case-sensitive scan that returns the first attribute whose name equals key. A null
     * key, a null or empty list, or no match all give null, and with two Content-Type entries only
     * the first is ever found.
     */
    public Playlist.Attribute findHeader(String key) {
        if (key == null) {
            return null;
        } else {
            if (this.headers != null && this.headers.size() > 0) {
                Iterator<Playlist.Attribute> iterator = this.headers.iterator();
                while (iterator.hasNext()) {
                    Playlist.Attribute attribute = iterator.next();
                    if (key.equals(attribute.name)) {
                        return attribute;
                    }
                }
            }

            return null;
        }
    }

    // Decoded message for a known status code; any other code gives an empty string.
    public String lookupStatusMessage(int statusCode) {
        String a = "";
        switch (statusCode) {
            // The 2xx cases run from 200 to 206, so 207 is not a known code.
            case 200:
                a = StringHelper.getString("IEw=");
                break;
            case 201:
                a = StringHelper.getString("LHVVZkwKYw==");
                break;
            case 202:
                a = StringHelper.getString("LmRTYkgbYgs=");
                break;
            case 203:
                a = StringHelper.getString("IWheKnkacwdoQm5MDnMGcVU=");
                break;
            case 204:
                a = StringHelper.getString("IWgQRFcBcwppRA==");
                break;
            case 205:
                a = StringHelper.getString("PWJDYkxPRABpRGJWGw==");
                break;
            case 206:
                a = StringHelper.getString("P2ZCc1EOa09EX2lMCmkb");
                break;
            // The 3xx cases stop at 305, so 307 and 308 are not known codes.
            case 300:
                a = StringHelper.getString("InJcc1Efawonc29XBmQKdA==");
                break;
            case 301:
                a = StringHelper.getString("ImhGYlxPVwp1XWZWCmkba0k=");
                break;
            case 302:
                a = StringHelper.getString("O2Jdd1cdZh1+EFVdC24dYlNz");
                break;
            case 303:
                a = StringHelper.getString("PGJVJ3cbbwp1");
                break;
            case 304:
                a = StringHelper.getString("IWhEJ3UAYwZhWWJc");
                break;
            case 305:
                a = StringHelper.getString("OnRVJ2gdaBd+");
                break;
            // The 4xx cases run from 400 to 415; 416 and 429 are not among them.
            case 400:
                a = StringHelper.getString("LWZUJ2oKdhpiQ3M=");
                break;
            case 401:
                a = StringHelper.getString("OmlRckwHaB1uSmJc");
                break;
            case 402:
                a = StringHelper.getString("P2ZJal0Bc09VVXZNBnUKYw==");
                break;
            case 403:
                a = StringHelper.getString("KWhCZVELYwpp");
                break;
            case 404:
                a = StringHelper.getString("IWhEJ34AcgFj");
                break;
            case 405:
                a = StringHelper.getString("ImJEb1cLJyFoRCd5A2sAcFVj");
                break;
            case 406:
                a = StringHelper.getString("IWhEJ3kMZAp3RGZaA2I=");
                break;
            case 407:
                a = StringHelper.getString("P3Vff0FPRhpzWGJWG24MZkRuVwEnPWJBclEdYgs=");
                break;
            case 408:
                a = StringHelper.getString("PWJBcl0cc09TWWpdQkgacw==");
                break;
            case 409:
                a = StringHelper.getString("LGheYVQGZBs=");
                break;
            case 410:
                a = StringHelper.getString("KGheYg==");
                break;
            case 411:
                a = StringHelper.getString("I2JeYEwHJz1iQXJRHWIL");
                break;
            case 412:
                a = StringHelper.getString("P3VVZFcBYwZzWWhWT0EOblxiXA==");
                break;
            case 413:
                a = StringHelper.getString("PWJBcl0cc09CXnNRG35PU19oGCNmHWBV");
                break;
            case 414:
                a = StringHelper.getString("PWJBcl0cc0JSYk4YO2gAJ3xmSghi");
                break;
            case 415:
                a = StringHelper.getString("OmlDckgfaB1zVWMYImILblEnbBZ3Cg==");
                break;
            // The 5xx cases run from 500 to 505, and every case breaks, so no code picks up
            // another code's message.
            case 500:
                a = StringHelper.getString("JmlEYkoBZgMnY2JKGWIdJ3V1SgB1");
                break;
            case 501:
                a = StringHelper.getString("IWhEJ3ECdwNiXWJWG2IL");
                break;
            case 502:
                a = StringHelper.getString("LWZUJ38OcwpwUX4=");
                break;
            case 503:
                a = StringHelper.getString("PGJCcVEMYk9SXmZODm4DZlJrXQ==");
                break;
            case 504:
                a = StringHelper.getString("KGZEYk8Ofk9TWWpdAHIb");
                break;
            case 505:
                a = StringHelper.getString("J1NkVxg5Yh10WWhWT0kAcxBUTR93AHVEYlw=");
                break;
        }

        return a;
    }
}
