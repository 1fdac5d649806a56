/*
 * Protobuf-nano message for one view of a template. mergeFrom loops: it reads a tag, stores the
 * field that tag names, and stops at the end of input. Nested messages are read through
 * ProtoUnit.read. The repeated actions and children fields go through ProtoUnit.append, and
 * children are themselves AdViewStyle messages, so views nest to any depth.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * One view of a template: its node type and key, layout, content, touch and event bindings, and
 * its child views.
 */
public final class AdViewStyle extends MessageNano {
    public int type;
    public int key;
    public LayoutTemplate layout;
    public ProtoPayload content;
    public TouchTemplate touch;
    public MediaEventTemplate mediaEvents;
    public DynamicTemplate dynamic;
    public ActionTemplate[] actions;
    public AdViewStyle[] children;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left 3, plus the wire type. Tags 8 and 16 are
            // fields 1 and 2 as varints; 26 is field 3 length-delimited (3<<3 | 2); and so on up
            // to 74 for field 9.
            switch (tag) {
                case 0:
                    // Tag 0 means the input has ended.
                    return this;
                case 8:
                    type = input.readInt32();
                    break;
                case 16:
                    key = input.readInt32();
                    break;
                case 26:
                    layout = ProtoUnit.read(input, layout, LayoutTemplate.class);
                    break;
                case 34:
                    content = ProtoUnit.read(input, content, ProtoPayload.class);
                    break;
                case 42:
                    touch = ProtoUnit.read(input, touch, TouchTemplate.class);
                    break;
                case 50:
                    mediaEvents = ProtoUnit.read(input, mediaEvents, MediaEventTemplate.class);
                    break;
                case 58:
                    dynamic = ProtoUnit.read(input, dynamic, DynamicTemplate.class);
                    break;
                case 66:
                    // Field 8 repeats, so it is read through append rather than read.
                    actions = ProtoUnit.append(input, actions, ActionTemplate.class);
                    break;
                case 74:
                    children = ProtoUnit.append(input, children, AdViewStyle.class);
                    break;
                default:
                    // Unknown tags are skipped. If skipField returns false, as it does at an
                    // end-group tag, parsing stops and keeps the fields read so far.
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
