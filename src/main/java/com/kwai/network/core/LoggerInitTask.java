/*
 * Init task for the MAX and SAFE run modes. It turns AdLog on or off from the SDK config's debug
 * flag, then registers a CustomLoggerImpl as the ReportService in ServiceManager.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@RunModes({SdkMode.Level.MAX, SdkMode.Level.SAFE})
public class LoggerInitTask extends InitTask {
   @Override
   public int getTaskId() {
      return 1002009;
   }

   @Override
   public String getName() {
      return "AdLoggerInitTask";
   }

   @Override
   public String getErrorMessage(@Nullable Throwable t) {
      // The prefix is a Chinese message saying logging-library initialization failed. It is
      // followed by the throwable's toString, or by nothing when t is null.
      return (new StringBuilder("日志库初始化异常。t = ")).append(t != null ? t.toString() : "").toString();
   }

   @Override
   public void init(Context context) {
      AdLog.setEnabled(JsonUtils.sdkConfig.enableDebug);
      ServiceManager.register(ReportService.class, new CustomLoggerImpl());
   }
}
