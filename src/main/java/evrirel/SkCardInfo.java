/*
 * Carries a numeric id together with an image link and a forum link.
 */
package evrirel;

/**
 * Plain data holder with public fields and no behaviour of its own.
 */
public class SkCardInfo {
    public int id;
    public String link_img, link_forum;
}
