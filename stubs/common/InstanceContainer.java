// Stand-in for Firebase's component container (com.google.firebase.components.ComponentContainer) as the code names it.
package common;

public interface InstanceContainer {
}
