// Stand-in for Firebase's component factory (com.google.firebase.components.ComponentFactory).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
