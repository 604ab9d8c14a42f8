/*
 * A checked exception that carries only a message describing the failed read.
 */
package q.h.q.input;

/**
 * A GraphML read failed.
 */
public class ReadException extends Exception {
    public ReadException(String message) {
        super(message);
    }
}
