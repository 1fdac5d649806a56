/*
 * Builds Bezier transition animations between scenes from a list of TransitionConfig entries.
 * createTransitions checks each entry's from and to keys against SceneKeys and the inherited
 * scenes map. For each valid entry it creates a BezierTransitionModel on the source scene's
 * container and attaches it to both scenes through callbacks. cancelAnimations later stops the
 * animators of the models it created. transitionModels must be set before createTransitions, or
 * nothing is built.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BezierTransitionManager extends TransitionManagerBase {
    public final List<BezierTransitionModel> activeTransitions = new ArrayList();
    @Nullable
    public List<TransitionConfig> transitionModels;

    public BezierTransitionManager(@NonNull AdContext adContext, @NonNull Map<Integer, ActionConfig> map) {
        super(adContext, map);
    }

    @Override
    public void createTransitions() {
        String message;
        List<TransitionConfig> transitions = this.transitionModels;
        if (transitions == null) {
            return;
        }
        // Each entry is handled alone: a null or invalid entry is skipped or logged, and the loop
        // goes on with the next.
        for (TransitionConfig transitionConfig : transitions) {
            if (transitionConfig == null) {
                continue;
            }
            long duration = transitionConfig.duration;
            int fromKey = transitionConfig.fromKey;
            int toKey = transitionConfig.toKey;
            // A key fails when SceneKeys rejects it or the scenes map has no entry for it. The
            // warning carries the whole list, not just the failing entry.
            if (!SceneKeys.isValid(fromKey) || !SceneKeys.isValid(toKey) || !this.scenes.containsKey(Integer.valueOf(fromKey)) || !this.scenes.containsKey(Integer.valueOf(toKey))) {
                message = "ADBezierTransitionModel sceneKey\u65e0\u6548 mADBezierTransitionModels\uff1a" + NodeUtils.listToString(this.transitionModels);
            } else {
                ActionConfig fromScene = this.scenes.get(Integer.valueOf(fromKey));
                ActionConfig toScene = this.scenes.get(Integer.valueOf(toKey));
                // Guards against keys that are present in the map but map to null.
                if (fromScene == null || toScene == null) {
                    message = "ADBezierTransitionModel \u573a\u666f\u4e0d\u5b58\u5728 mADBezierTransitionModels\uff1a" + NodeUtils.listToString(this.transitionModels);
                } else {
                    BezierTransitionModel transition = new BezierTransitionModel(this.adContext.context, transitionConfig, fromScene.getContainer(), duration);
                    this.activeTransitions.add(transition);
                    // The same model is registered on both scenes, with 16 passed for the source
                    // scene and 20 for the target.
                    fromScene.addCallback(new SceneTasks.Task(transition, 16));
                    toScene.addCallback(new SceneTasks.Task(transition, 20));
                    continue;
                }
            }
            AdLog.warn("ADBrowserLogger", message);
        }
    }

    @Override
    public void cancelAnimations() {
        // Only models whose animator exists are cancelled. The list is never cleared, so calling
        // createTransitions again adds to it.
        for (BezierTransitionModel bezierTransitionModel : this.activeTransitions) {
            if (bezierTransitionModel.animator != null) {
                bezierTransitionModel.animator.cancel();
            }
        }
    }
}
