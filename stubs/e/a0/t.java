// Stand-in for the argument check the Google Mobile Ads code calls (obfuscated name e.a0.t): r(value, message)
// throws NullPointerException(message) for a null value and returns the value otherwise.
package e.a0;

public final class t {

    private t() {
    }

    public static <T> T r(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
