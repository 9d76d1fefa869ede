// Stand-in for the platform's log: errors go to stderr.
package kd.bos.logging;

public class Log {
    public void error(String message, Throwable t) {
        System.err.println(message + ": " + t);
    }
}
