/*
 * Holds an acc and pass string pair as public mutable fields.
 */
package onjo.vutbay;

public class Nhieucaithua {
    public String acc;
    public String pass;
}
