package constants;

/**
 * Compile-time constant a typed value descriptor holds.
 */
public interface ConstantValue {
}
