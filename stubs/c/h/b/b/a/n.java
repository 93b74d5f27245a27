// Stand-in for the Google Mobile Ads SDK's load error (obfuscated name c.h.b.b.a.n): the error a failed load reports.
package c.h.b.b.a;

public class n extends a {

    /** The domain, cause and details are taken as callers pass them; nothing reads them. */
    public n(int code, String message, String domain, a cause, Object details) {
        super(code, message);
    }
}
