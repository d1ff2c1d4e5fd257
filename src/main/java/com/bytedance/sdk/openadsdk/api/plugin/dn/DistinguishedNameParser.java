package com.bytedance.sdk.openadsdk.api.plugin.dn;

import javax.security.auth.x500.X500Principal;

import app.download.core.StringHelper;

public final class DistinguishedNameParser {

    /**
     * A distinguished name (DN) consists of an ordered list of relative
     * distinguished names (RDNs).
     */
    public final String dn;

    /**
     * The DN, converted into a char array.
     */
    public char[] chars;

    /**
     * The position of the next parsable character.
     */
    public int pos;

    /**
     * The position to which characters are inserted into {@code chars}. This is
     * not necessarily the same as {@code pos} because escapes and whitespace
     * are collapsed.
     */
    public int beg, end, cur;

    public final int length;

    public DistinguishedNameParser(X500Principal principal) {
        this.dn = principal.getName(StringHelper.getString(""));
        this.length = dn.length();
    }

    private char readUtf8Char() {
        int b0 = hexByteAt(pos);
        pos++;
        if (b0 < 0x80) {
            return (char) b0;

        } else if (b0 >= 0xc0 && b0 <= 0xf7) {
            int val;
            int bytesLeft;
            if (b0 <= 0xdf) {
                val = b0 & 0x1f;
                bytesLeft = 1;
            } else if (b0 <= 0xef) {
                val = b0 & 0x0f;
                bytesLeft = 2;
            } else {
                val = b0 & 0x07;
                bytesLeft = 3;
            }
            for (int i = 0; i < bytesLeft; i++) {
                pos++;
                if (pos == length || chars[pos] != '\\') {
                    return '?';
                }
                pos++;
                int bn = hexByteAt(pos);
                pos++;
                if ((bn & 0xc0) != 0x80) {
                    return '?';
                } else {
                    val = (val << 6) + (bn & 0x3f);
                }
            }
            return (char) val;
        }

        return '?';
    }

    /**
     * Parses the hex string from {@code chars} and {@code pos}.
     *
     * @return the hex string starting from {@code pos}.
     * @throws IllegalStateException if hex parsed is wrong
     */
    private String readHexString() {
        if (pos + 4 >= length) {
            // encoded byte array must be at least 2 characters
            throw new IllegalStateException(StringHelper.getString("") + dn);
        }
        beg = pos;
        pos++;
        // look for the end of the encoded string
        while (true) {
            if (pos == length || chars[pos] == '+' || chars[pos] == ','
                    || chars[pos] == ';') {
                end = pos;
                break;
            }
            if (chars[pos] == ' ') {
                end = pos;
                pos++;
                while (pos < length && chars[pos] == ' ') {
                    pos++;
                }
                break;
            } else if (chars[pos] >= 'A' && chars[pos] <= 'F') {
                // convert uppercase hex to lower case hex
                chars[pos] += 32;
                pos++;
            } else {
                pos++;
            }
        }

        // verify the length is valid
        // encoded byte array must be at least 2 characters
        if (end - beg < 5 || (end - beg) % 2 == 0) {
            throw new IllegalStateException(StringHelper.getString("") + dn);
        }
        // get the encoded byte array
        // guaranteed not to fail since the string length is odd
        byte[] encoded = new byte[(end - beg) / 2];

        // decode the hex pairs following the '#'
        for (int i = 0, p = beg + 1; i < encoded.length; i++) {
            encoded[i] = (byte) hexByteAt(p);
            p += 2;
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Parses an attribute value string from {@code chars} and {@code pos}.
     *
     * @return the attribute value string starting from {@code pos}.
     */
    private String readValue() {
        end = beg = pos;
        while (true) {
            if (pos >= length) {
                // end of string, we're done
                return new String(chars, beg, end - beg);
            }
            char currentChar = chars[pos];
            switch (currentChar) {
                case '\\': {
                    chars[end++] = readEscape();
                    // readEscape leaves pos on the last consumed character
                    pos++;
                    break;
                }
                case ',':
                case '+':
                case ';': {
                    // end of attribute type+value pair
                    return new String(chars, beg, end - beg);
                }
                case ' ': {
                    cur = end;
                    pos++;
                    chars[end++] = ' ';
                    // walk ahead checking for more white space
                    while (pos < length && chars[pos] == ' ') {
                        chars[end++] = ' ';
                        pos++;
                    }
                    if (pos == length
                            || chars[pos] == ','
                            || chars[pos] == '+'
                            || chars[pos] == ';') {
                        // trailing spaces are excluded from the value
                        return new String(chars, beg, cur - beg);
                    }
                    break;
                }
                case '"':
                    // fall through
                default: {
                    chars[end++] = chars[pos];
                    pos++;
                }
            }
        }
    }

    /**
     * Decodes the two hex digits starting at {@code index} into a byte value.
     */
    private int hexByteAt(int index) {
        if (++index >= length) {
            throw new IllegalStateException(StringHelper.getString("") + dn);
        }
        int b1;
        switch (chars[index - 1]) {
            case '0':
                b1 = 0x00;
                break;
            case '1':
                b1 = 0x10;
                break;
            case '2':
                b1 = 0x20;
                break;
            case '3':
                b1 = 0x30;
                break;
            case '4':
                b1 = 0x40;
                break;
            case '5':
                b1 = 0x50;
                break;
            case '6':
                b1 = 0x60;
                break;
            case '7':
                b1 = 0x70;
                break;
            case '8':
                b1 = 0x80;
                break;
            case '9':
                b1 = 0x90;
                break;
            case 'a':
            case 'A':
                b1 = 0xa0;
                break;
            case 'b':
            case 'B':
                b1 = 0xb0;
                break;
            case 'c':
            case 'C':
                b1 = 0xc0;
                break;
            case 'd':
            case 'D':
                b1 = 0xd0;
                break;
            case 'e':
            case 'E':
                b1 = 0xe0;
                break;
            case 'f':
            case 'F':
                b1 = 0xf0;
                break;
            default:
                throw new IllegalStateException(StringHelper.getString("") + dn);
        }

        int b2;
        switch (chars[index]) {
            case '0':
                b2 = 0x00;
                break;
            case '1':
                b2 = 0x01;
                break;
            case '2':
                b2 = 0x02;
                break;
            case '3':
                b2 = 0x03;
                break;
            case '4':
                b2 = 0x04;
                break;
            case '5':
                b2 = 0x05;
                break;
            case '6':
                b2 = 0x06;
                break;
            case '7':
                b2 = 0x07;
                break;
            case '8':
                b2 = 0x08;
                break;
            case '9':
                b2 = 0x09;
                break;
            case 'a':
            case 'A':
                b2 = 0x0a;
                break;
            case 'b':
            case 'B':
                b2 = 0x0b;
                break;
            case 'c':
            case 'C':
                b2 = 0x0c;
                break;
            case 'd':
            case 'D':
                b2 = 0x0d;
                break;
            case 'e':
            case 'E':
                b2 = 0x0e;
                break;
            case 'f':
            case 'F':
                b2 = 0x0f;
                break;
            default:
                throw new IllegalStateException(StringHelper.getString("") + dn);
        }

        return b1 + b2;
    }

    /**
     * Parses an attribute in an entry from {@code chars} and {@code pos}.
     *
     * @return the attribute, or null if there are no more attributes.
     */
    private String readKeyword() {
        // skip preceeding space
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        if (pos == length) {
            // no more attributes
            return null;
        }
        beg = pos;
        pos++;
        // look for the '=' that ends the attribute name, ignoring spaces
        while (pos < length) {
            if (chars[pos] == '=' || chars[pos] == ' ') {
                break;
            }
            pos++;
        }
        if (pos >= length) {
            // unexpected: we have an incomplete attribute name
            throw new IllegalStateException(StringHelper.getString("") + dn);
        }
        // end of attribute name, exclusive
        end = pos;
        if (chars[pos] == ' ') {
            // look for the '=' that ends the attribute name
            while (pos < length) {
                if (chars[pos] == '=' || chars[pos] != ' ') {
                    break;
                }
                pos++;
            }
            if (pos == length || chars[pos] != '=') {
                // unexpected: we have an incomplete attribute name
                throw new IllegalStateException(StringHelper.getString("") + dn);
            }
        }
        pos++; // skip past '='

        // skip leading whitespace
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        // account for oid prefix
        if (end - beg > 4) {
            if (chars[beg + 3] == '.'
                    && (chars[beg] == 'O' || chars[beg] == 'o')
                    && (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
                    && (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
                beg += 4;
            }
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Parses a quoted string from {@code chars} and {@code pos}.
     *
     * @return the quoted string starting from {@code pos}.
     */
    private String readQuotedString() {
        // this indicates a quoted string
        pos++; // skip past initial '"'
        beg = pos;
        end = beg;
        while (true) {
            if (pos == length) {
                // unexpected: read to end without matching '"'
                throw new IllegalStateException(StringHelper.getString("") + dn);
            } else if (chars[pos] == '"') {
                // end quote expected
                pos++; // skip past end '"'
                break;
            } else if (chars[pos] == '\\') {
                chars[end] = readEscape();
            } else {
                chars[end] = chars[pos];
            }
            pos++;
            end++;
        }
        // skip whitespace after the closing quote
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Parses an escape in the input and returns the escaped character.
     *
     * @return the escaped character.
     */
    private char readEscape() {
        pos++;
        if (pos == length) {
            // escape terminates string abruptly
            throw new IllegalStateException(StringHelper.getString("") + dn);
        }

        char result;
        switch (chars[pos]) {
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '"':
            case '#':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
                result = chars[pos];
                break;
            default:
                result = readUtf8Char();
        }
        return result;
    }

    public String lookup(String keyword) {
        // reset internal state so we can handle multiples lookups
        beg = end = cur = pos = 0;
        chars = dn.toCharArray();

        // Parse this DN one attribute at a time until we exit the loop with
        // a null attribute name;
        String attName = readKeyword();
        if (attName == null) {
            return null;
        }
        while (true) {
            String value;
            if (pos == length) {
                return null;
            }
            switch (chars[pos]) {
                case '+':
                case ',':
                case ';':
                    // empty attribute value
                    value = "";
                    break;
                case '"':
                    value = readQuotedString();
                    break;
                case '#':
                    value = readHexString();
                    break;
                default:
                    value = readValue();
            }
            if (keyword.equalsIgnoreCase(attName)) {
                return value;
            }
            if (pos >= length) {
                return null;
            }

            // accept a single ',', ';' or '+' separator
            if (chars[pos] == ',' || chars[pos] == ';' || chars[pos] == '+') {
                pos++;
            } else {
                throw new IllegalStateException(StringHelper.getString("") + dn);
            }

            attName = readKeyword();
            if (attName == null) {
                throw new IllegalStateException(StringHelper.getString("") + dn);
            }
        }
    }
}
