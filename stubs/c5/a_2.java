/*
 * Stand-in for the outside future type that AsyncFunction.apply returns.
 */
package c5;

import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
}
