package app.interfaces;

/**
 * Receives the result of an Http call, with the url it was made to.
 */
public interface RequestCallback {
    /**
     * The url is handed back so that one callback can tell several requests apart.
     */
    void onSuccess(String response, String url);

    void onError(String error, String url);
}
