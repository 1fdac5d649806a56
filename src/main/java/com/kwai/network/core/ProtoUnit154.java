package com.kwai.network.core;

/**
 * Carries the same values as TemplateReplaceMessage.
 */
public final class ProtoUnit154 extends TemplateReplaceMessage {
}
