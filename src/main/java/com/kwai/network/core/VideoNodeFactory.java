package com.kwai.network.core;

import androidx.annotation.NonNull;

public class VideoNodeFactory extends NodeFactory<LayoutState, VideoNode> {
    @Override
    public int getType() {
        return 11;
    }

    @NonNull
    @Override
    public LayoutState createLayoutState() {
        return new LayoutState();
    }

    @NonNull
    @Override
    public VideoNode createNode(@NonNull AdTemplate.Builder<LayoutState> builder) {
        return new VideoNode(builder);
    }
}
