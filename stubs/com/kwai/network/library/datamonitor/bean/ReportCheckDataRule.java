// Stand-in for the Kwai SDK's single data-check rule.
package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.core.Config;

public class ReportCheckDataRule extends Config {
}
