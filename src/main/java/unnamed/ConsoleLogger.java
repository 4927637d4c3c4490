/*
 * Passes each Logger to print; for levels 3, 4 and 5 it also calls release afterwards, while every
 * other level, including 2, is only printed. The constructor logs the config's debug flag once
 * through this same path.
 */
package unnamed;

public class ConsoleLogger implements LogHandler {

    public ConsoleLogger(LoggerConfig config) {
        log(Logger.getInstance()
                .setTag(config.tag)
                .setStackDepth(1)
                .setThreadName(Thread.currentThread().getName())
                .setMessage(new StringBuilder("Console logger debug is:").append(config.debugEnabled).toString())
                .build());
    }

    @Override
    public void log(Logger logger) {
        int level = logger.getLevel();
        if (level != 2 && (level == 3 || level == 4 || level == 5)) {
            logger.print();
            logger.release();
        } else {
            logger.print();
        }
    }
}
