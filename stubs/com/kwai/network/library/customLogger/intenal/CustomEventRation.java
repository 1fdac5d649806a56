// Stand-in for the Kwai SDK's custom-event sampling config.
package com.kwai.network.library.customLogger.intenal;

public class CustomEventRation {
}
