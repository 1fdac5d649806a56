// Stand-in for the Kuaishou IoC service marker.
package com.kuaishou.commercial.utility.ioc.interfaces;

public interface Service {
    boolean isAvailable();
}
