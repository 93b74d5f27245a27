// Stand-in for the Google Mobile Ads SDK's ad error (obfuscated name c.h.b.b.a.a): a code and a message.
package c.h.b.b.a;

public class a {
    /** The error code. */
    public final int a;
    /** The error message. */
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
