/*
 * HttpRequest subclass whose getName returns the inherited name field.
 */
package com.kwai.network.core;

public class DefaultNameProvider extends HttpRequest {
    @Override
    public String getName() {
        return name;
    }
}
