package unnamed;

/**
 * Flushes the logger settings in the background when a config item is present
 * and neither it nor its extras ask to skip sending.
 */
public final class BackgroundSendHandler implements Messages.MessageHandler {

    @Override
    public void handle(final LoggerSettings settings) {

        TaskPool.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ConfigItem item = settings.hasKey("getConfig") ? null : settings.config.configItem;
                if (item != null && !(item.enabled || item.extra.getBoolean("enter_background_not_send", false))) {
                    settings.flush();
                }
            }
        });
    }

}
