/*
 * Carries the application, access token and channel the SDK starts with; each may be null.
 */
package engine

import android.app.Application

class SdkConfig(val application: Application?, val accessToken: String?, val channel: String?)
