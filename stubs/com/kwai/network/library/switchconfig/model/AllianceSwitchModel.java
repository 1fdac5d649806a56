// Stand-in for the Kwai SDK's switch-config model.
package com.kwai.network.library.switchconfig.model;

public class AllianceSwitchModel {
}
