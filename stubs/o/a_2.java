/*
 * Stand-in for the outside one-method function.
 */
package o;

public interface a_2 {
    Object apply(Object input);
}
