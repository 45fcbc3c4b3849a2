/*
 * Stand-in for the outside function that turns its input into a future.
 */
package androidx.camera.core.impl.utils.futures;

public interface AsyncFunction {
    c5.a_2 apply(Object input) throws Exception;
}
