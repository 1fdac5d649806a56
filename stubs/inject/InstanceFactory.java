// Stand-in for Firebase's component factory (com.google.firebase.components.ComponentFactory) as the code names it.
package inject;

public interface InstanceFactory {
    Object create(common.InstanceContainer container);
}
