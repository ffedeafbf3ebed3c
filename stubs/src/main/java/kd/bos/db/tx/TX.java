// Stand-in for the kd.bos platform: transactions; the stand-in has no database.
package kd.bos.db.tx;

public class TX {

    public static TXHandle requiresNew() {
        return new TXHandle();
    }
}
