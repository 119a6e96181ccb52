/*
 * Empty abstract base type with no members or state.
 */
package app.output;

public abstract class RecorderBase {
}
