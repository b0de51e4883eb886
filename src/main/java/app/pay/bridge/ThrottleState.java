/*
 * Holds one static, mutable lastClickTime value shared across the whole process.
 */
package app.pay.bridge;

public final class ThrottleState {
    public static long lastClickTime;
}
