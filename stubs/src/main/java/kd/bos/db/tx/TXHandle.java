// Stand-in for the kd.bos platform: the handle of a transaction, closed when it ends.
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {

    /**
     * Marks the transaction to be rolled back when it ends; the stand-in has no database, so there
     * is nothing to undo.
     */
    public void markRollback() {
    }

    @Override
    public void close() {
    }
}
