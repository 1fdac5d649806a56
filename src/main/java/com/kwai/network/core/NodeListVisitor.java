/*
 * Callback handed a ListIterator over Lottie Content items to walk them.
 */
package com.kwai.network.core;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

public interface NodeListVisitor {
    void visit(ListIterator<Content> iterator);
}
