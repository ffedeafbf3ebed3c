// Stand-in for the kd.bos platform: the handle of a transaction, closed when it ends.
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {

    @Override
    public void close() {
    }
}
