/*
 * Converts strings to and from a reversible text form. encode XORs each char with a repeating key
 * and then Base64-encodes the UTF-8 bytes. decode undoes the two steps in reverse order. Failures
 * come back as null instead of as exceptions.
 */
package onjo;

import com.badlogic.gdx.utils.Base64Coder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Nangnvang {
    public static final String KEY = "YOUR_XOR_KEY";
    public static final String DEFAULT_ENCODING = "UTF-8";


    public static String base64encode(String stringToEncode) {
        try {
            return Base64Coder.encodeLines(stringToEncode.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String base64decode(String stringToDencode) {
        try {
            return new String(Base64Coder.decodeLines(stringToDencode), "UTF-8");
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * XOR runs before Base64 here and after it in decode, so a round trip with the same key
     * returns the message.
     */
    public static String encode(String message, String key) {
        return Nangnvang.base64encode(Nangnvang.xorMessage(message, key));
    }

    public static String decode(String message, String key) {
        return Nangnvang.xorMessage(Nangnvang.base64decode(message), key);
    }

    /**
     * Returns null for a null message or key. An empty key makes i % 0 throw, which the catch
     * turns into null, unless the message is empty.
     */
    public static String xorMessage(String message, String key) {
        try {
            if (message != null) {

                if (key != null) {
                    char[] keys = key.toCharArray();
                    char[] mesg = message.toCharArray();
                    int ml = mesg.length;
                    int kl = keys.length;
                    char[] newmsg = new char[ml];
                    int i = 0;
                    while(i < mesg.length){
                        char bbb = mesg[i];
                        // The key repeats: with a 3-char key, char 4 is XORed with keys[1].
                        int j = i%kl;
                        char cccc = keys[j];
                        char aaa = (char) (bbb ^ cccc);
                        newmsg[i] = aaa;
                        i++;
                    }
                    return new String(newmsg);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

}
