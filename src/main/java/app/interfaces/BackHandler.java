package app.interfaces;

/**
 * A screen that takes the back key. onBackPressed() returns true when the activity should go back
 * itself, false when the screen used the press.
 */
public interface BackHandler {
    boolean onBackPressed();

    /**
     * The default does nothing; a page with state to clear overrides it.
     */
    default void reset() {
    }

    // A page with no refresh of its own is redrawn by its reset().
    default void refresh() {
        reset();
    }
}
