package com.kwai.network.core;

import androidx.annotation.NonNull;

public final class SceneTasks {
    /**
     * A scene's callback for a transition: kind 16 on the scene it leaves starts the move, kind 20
     * on the scene it reaches ends it.
     */
    public static final class Task implements Runnable {
        @NonNull
        public final BezierTransitionModel transition;
        /**
         * Only 16 and 20 do anything; any other value makes run do nothing.
         */
        public final int kind;

        public Task(@NonNull BezierTransitionModel transition, int kind) {
            this.transition = transition;
            this.kind = kind;
        }

        @Override
        public void run() {
            // The same transition gets a 16 task on one scene and a 20 task on the other, so start
            // and end are split between them.
            switch (kind) {
                case 16:
                    transition.start();
                    break;
                case 20:
                    transition.end();
                    break;
                default:
                    break;
            }
        }
    }
}
