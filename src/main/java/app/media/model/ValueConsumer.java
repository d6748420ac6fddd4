/*
 * One-argument callback; FeedbackCoroutine implements it raw, as accept(Object).
 */
package app.media.model;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T t);
}
