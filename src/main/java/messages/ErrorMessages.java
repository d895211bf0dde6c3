/*
 * Joins a prefix with an exception's string form to build error text.
 */
package messages;

public final class ErrorMessages
{

    /**
     * 错误信息格式化
     */
    public static String formatMessage(String prefix,Exception exception)
    {
        return prefix + exception;
    }

}
