package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;

/**
 * A node playing a video; it counts the loops played, restarting the video at each end.
 */
public class VideoNode extends AdTemplateImpl {
    public LoopingVideoView videoView;

    public VideoNode(@NonNull Builder<LayoutState> builder) {
        super(builder);
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        videoView = new LoopingVideoView(context);
        return videoView;
    }

    public static class LoopingVideoView extends VideoView {
        public int loopingCount;

        public LoopingVideoView(Context context) {
            super(context);
            setOnCompletionListener(player -> {
                loopingCount++;
                start();
            });
        }

        public long getPosition() {
            return getCurrentPosition();
        }

        public long getLoopingCount() {
            return loopingCount;
        }
    }
}
