/*
 * Init task allowed in the MAX and SAFE run modes that registers RewardServiceImpl as the
 * RewardAdService with ServiceManager, and supplies its id, name and failure text.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@RunModes({SdkMode.Level.MAX, SdkMode.Level.SAFE})
public final class RewardInitTask extends InitTask {
  @Override
  public int getTaskId() {
    return 1003001;
  }

  @Override
  public String getName() {
    return "RewardInitTask";
  }

  @Override
  public String getErrorMessage(Throwable th) {
    String message;
    if (th == null) {
      message = "";
    } else {
      message = th.toString();
    }
    // A custom Throwable's toString can return null, and concat would throw on a null argument.
    if (message == null) {
      message = "";
    }
    return "\u6fc0\u52b1\u59cb\u5316\u5931\u8d25\u3002t = ".concat(message);
  }

  @Override
  public void init(Context context) {
    ServiceManager.register(RewardAdService.class, new RewardServiceImpl());
  }
}
