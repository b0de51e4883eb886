package app.ui;

/**
 * What a presenter's createObserver hands back: the data source that becomes its model.
 */
public abstract class BaseObserver {
}
