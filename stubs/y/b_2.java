/*
 * Stand-in for the outside callback-to-future adapter: a_2 is the completer, c_2 the resolver that
 * attaches one, d_2 the future that a completer completes.
 */
package y;

import java.util.concurrent.CompletableFuture;

public final class b_2 {
    public static final class a_2 {
        final d_2 future = new d_2();

        public boolean set(Object value) {
            return future.complete(value);
        }
    }

    public interface c_2 {
        Object attachCompleter(a_2 completer) throws Exception;
    }

    public static final class d_2 extends CompletableFuture<Object> implements c5.a_2<Object> {
    }

    public static d_2 getFuture(c_2 resolver) {
        a_2 completer = new a_2();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.future.completeExceptionally(e);
        }
        return completer.future;
    }
}
