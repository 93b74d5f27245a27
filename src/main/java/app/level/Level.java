/*
 * Four constants each carry a fixed int code, never equal to their ordinal.
 */
package app.level;

public enum  Level  {
    L(1),
    M(0),
    Q(3),
    H(2)
    ;

   public final int code;

    Level(int code) {
        this.code = code;
    }
}
