package app.util;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    // Shared thread-safe counter for generated ids, starting at 1.
    public static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
}
