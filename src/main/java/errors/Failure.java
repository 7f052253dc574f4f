package errors;

/**
 * Raised when the integrity check fails.
 */
public final class Failure {
    public static void raise() {
        throw new SecurityException("Integrity check failed");
    }
}
