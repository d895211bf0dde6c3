package app.request;

/**
 * Settings of a location request that its retry predicate reads: how many times a failed request
 * is tried again.
 */
public final class RequestAttributes {
    public final int maxRetryCount;

    public RequestAttributes(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }
}
