// Stand-in for the Kwai crash library's crash reporter.
package reporters;

import android.content.Context;

import com.kwai.network.sdk.core.IKwaiAdSDK;

public class SdkReporter {
    public SdkReporter(int type, IKwaiAdSDK sdk, Context context) {
    }
}
