package kd.bos.logging;

/**
 * Stands in for the platform's LogFactory: a log that writes to standard error.
 */
public class LogFactory {

    public static Log getLog(Class<?> clazz) {
        return (message, t) -> {
            System.err.println("ERROR " + clazz.getName() + " " + message);
            t.printStackTrace();
        };
    }
}
