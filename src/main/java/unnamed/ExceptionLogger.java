/*
 * Writes a caught exception to Logger's error log, tagged "exception".
 */
package unnamed;

import com.orhanobut.logger.Logger;

public final class ExceptionLogger {
    private ExceptionLogger() {}

    public static void log(Exception e) {
        Logger.e(e, "exception");
    }
}
