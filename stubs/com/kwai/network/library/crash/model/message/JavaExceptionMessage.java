// Stand-in for the Kwai crash library's Java crash message.
package com.kwai.network.library.crash.model.message;

public class JavaExceptionMessage extends ExceptionMessage {
}
