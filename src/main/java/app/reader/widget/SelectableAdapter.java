package app.reader.widget;

/**
 * An adapter whose rows can be selected; ScrollListener clears the selection when the list moves.
 */
public interface SelectableAdapter {
    /**
     * Called whenever the list moves, even when no row is selected.
     */
    void clearSelection();
}
