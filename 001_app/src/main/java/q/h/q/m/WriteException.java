/*
 * A checked exception that carries only a message describing the failed write.
 */
package q.h.q.m;

/**
 * A GraphML write failed.
 */
public class WriteException extends Exception {
    public WriteException(String message) {
        super(message);
    }
}
