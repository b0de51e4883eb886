package app.net.api;

/**
 * Sends two strings together, such as a feedback text and its contact.
 */
public interface TwoStringListener {
    /**
     * Order matters: first is the feedback text and second its contact, as
     * MyTaskDataSource.submitTask takes them.
     */
    void onPair(String first, String second);
}
