package ralvalix.scripto;

/**
 * Stand-in for the Scripto library's ScriptoException: a page script that can't be read or that
 * failed.
 */
public class ScriptoException extends RuntimeException {
    public ScriptoException(String message) {
        super(message);
    }

    public ScriptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
