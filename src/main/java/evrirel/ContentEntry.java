/*
 * A bare holder pairing a public, mutable name string with a content string.
 */
package evrirel;

public class ContentEntry {
    public String name;
    public String content;
}
