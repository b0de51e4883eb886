package app.ui;

/**
 * The answer of one request: the parsed response, or the failure that stopped it.
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T t);

    /**
     * Subclasses must handle failures; there is no default handling.
     */
    public abstract void onError(Throwable e);
}
