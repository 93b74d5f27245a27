// Stand-in for the Google Mobile Ads SDK's mediation adapter source (obfuscated name c.h.b.b.e.a.ua):
// a native loader is given one; the stand-in loads without mediation.
package c.h.b.b.e.a;

public final class ua {
}
