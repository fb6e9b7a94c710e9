// Stands in for XDroidMvp's StringUtil (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.utils;

public class StringUtil {
    /** A valid password is 6 to 20 characters with no whitespace (rule chosen here; the callers don't fix one). */
    public static boolean isPassword(String password) {
        return password != null && password.matches("\\S{6,20}");
    }
}
