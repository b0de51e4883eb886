package app.net.api;

/**
 * The user refresh. Despite its name, onLogout reloads the signed-in user (my/ref_user).
 */
public interface LoginActions {
    /**
     * No logout request is made here; MineViewModel refreshes the user instead.
     */
    void onLogout();
}
