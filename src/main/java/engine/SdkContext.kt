package engine

import android.app.Application

class SdkContext(val application: Application?, val accessToken: String?, val channel: String?)
