package app.media.model;

@FunctionalInterface
public interface TriConsumer<T, O, P> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t The first input argument
     * @param o The second input argument
     * @param p The third input argument
     */
    void accept(T t, O o, P p);
}
