package q.io;

import java.io.IOException;

/**
 * Thrown when serialized data carries a version this code cannot read.
 */
public class UnsupportedVersionException extends IOException {
}
