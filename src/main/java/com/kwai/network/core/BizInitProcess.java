/*
 * Declares the business initialization process. It contributes nine init tasks in a fixed order,
 * and its own execute step only reports completion with a null result.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 各业务部分的初始化操作放到这里
 */
public class BizInitProcess extends BaseProcess {

    @NonNull
    @Override
    public String getName() {
        return "InitBizsProcess";
    }

    @Override
    public int getId() {
        return 1001002;
    }

    @Override
    public void addTasks(List<InitTask> result) {
        // Tasks are appended to the caller's list in exactly the order shown.
        result.add(new GaidInitTask());
        result.add(new SwitchInitTask());
        result.add(new NetInitTask());
        result.add(new MediaPlayerInitTask());
        result.add(new LoggerInitTask());
        result.add(new DebugInitTask());
        result.add(new RewardInitTask());
        result.add(new InterstitialInitTask());
        result.add(new MediaCacheInitTask());
    }

    @Override
    public void execute(Session context, Callback task) {
        // This completes at once with null, because the work of this process lies in the tasks
        // added by addTasks.
        task.onComplete(null);
    }

}
