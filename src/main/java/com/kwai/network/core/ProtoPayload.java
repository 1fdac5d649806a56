/*
 * Nano protobuf message that reads four optional sub-messages through ProtoUnit.read: settings,
 * extra, animation and image. It defines parsing only, and unknown fields are skipped.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Content of a view: its ad settings, extra features and the animation it reports.
 */
public final class ProtoPayload extends MessageNano {
    public ProtoSettings settings;
    public Extra extra;
    public AnimationData animation;
    public ImageObject image;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number × 8 + 2 (length-delimited), so 10, 18, 26 and 34 are
            // fields 1 to 4.
            if (tag == 10) {
                // When a field appears again, ProtoUnit.read merges into the message already held
                // instead of replacing it.
                settings = ProtoUnit.read(input, settings, ProtoSettings.class);
            } else if (tag == 18) {
                extra = ProtoUnit.read(input, extra, Extra.class);
            } else if (tag == 26) {
                animation = ProtoUnit.read(input, animation, AnimationData.class);
            } else if (tag == 34) {
                image = ProtoUnit.read(input, image, ImageObject.class);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }

    /**
     * Field 1 switches a feature of the view on.
     */
    public static final class Extra extends MessageNano {
        public ProtoBoolMessage feature;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 10) {
                    // The same merge rule applies here: a second field 1 merges into the flag
                    // message already held.
                    feature = ProtoUnit.read(input, feature, ProtoBoolMessage.class);
                } else if (tag == 0 || !input.skipField(tag)) {
                    return this;
                }
            }
        }
    }
}
