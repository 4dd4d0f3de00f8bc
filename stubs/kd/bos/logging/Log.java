package kd.bos.logging;

/**
 * Stands in for the platform's Log.
 */
public interface Log {

    void error(String message, Throwable t);
}
