package com.kwai.network.core;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

/**
 * Receives the switch model that a merged lambda hands over.
 */
public final class so {
    public static void b(AllianceSwitchModel model) {
    }
}
