package kd.bos.exception;

/**
 * Stands in for the platform's KDBizException: a business error with its message.
 */
public class KDBizException extends RuntimeException {

    public KDBizException(String message) {
        super(message);
    }
}
