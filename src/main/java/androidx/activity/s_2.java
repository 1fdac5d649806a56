package androidx.activity;

import okhttp3.OkHttpClient;

public final class s_2 {
    public static OkHttpClient a;
}
