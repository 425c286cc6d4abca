/*
 * Plain data holder for one rule's note, conversion, syntax and number, filled by the constructor
 * or left at defaults.
 */
package evrirel;

public class NoteRule {
    public String note;
    public int conversion;
    public String syntax;
    public short number;

    public NoteRule(String note, int conversion, String syntax, short number){
        this.note = note;
        this.conversion = conversion;
        this.syntax = syntax;
        this.number = number;
    }
    public NoteRule(){}
}
