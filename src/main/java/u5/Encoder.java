/*
 * Declares no methods; implementing it only marks a type as an Encoder.
 */
package u5;

public interface Encoder {
}
