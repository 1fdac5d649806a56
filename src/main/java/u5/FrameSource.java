/*
 * Declares no methods; implementing it only marks a type as a FrameSource.
 */
package u5;

public interface FrameSource {
}
