/*
 * One-method callback interface; an implementer supplies the work that runs when onChildScrDismiss
 * is called.
 */
package evrirel;

/**
 * Callback given to the log-out confirmation dialog; it runs the log-out steps.
 */
public interface ChildScreenListener {
    public void onChildScrDismiss();
}
