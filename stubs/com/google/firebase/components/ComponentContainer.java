// Stand-in for Firebase's component container (com.google.firebase.components.ComponentContainer).
package com.google.firebase.components;

public interface ComponentContainer {
}
