/*
 * Holds a process-wide static map from string keys to Boolean flags.
 */
package app.common;

import java.util.HashMap;

public final class BooleanCache {

    public static final BooleanCache instance = null;
    public static HashMap<String, Boolean> cache = new HashMap<>();
}
