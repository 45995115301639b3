/*
 * A marker interface with no methods; PlayerState implements it.
 */
package c8;

public interface Player {
}
