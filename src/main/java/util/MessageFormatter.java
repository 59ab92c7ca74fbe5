package util;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    /** The message followed by the value, as the mappers report a tag they did not expect. */
    public static String format(String message, Object value) {
        return message + value;
    }
}
