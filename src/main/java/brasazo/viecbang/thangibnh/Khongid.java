/*
 * Builds a string of count characters, each picked at random from a fixed alphabet.
 */
package brasazo.viecbang.thangibnh;

public class Khongid {
    private static final String ALPHA_NUMERIC_STRING = "5OB0CDE4FU2HIAJK8LM61NPQRSTGV3W7XY9Z";
    public static String randomAlphaNumeric(int count) {
        StringBuilder builder = new StringBuilder();
        while (count-- != 0) {
            // Math.random() is below 1, so the scaled index always stays below the alphabet
            // length.
            int character = (int)(Math.random()*ALPHA_NUMERIC_STRING.length());
            builder.append(ALPHA_NUMERIC_STRING.charAt(character));
        }
        return builder.toString();
    }
}
