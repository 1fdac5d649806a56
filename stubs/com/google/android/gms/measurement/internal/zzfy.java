// Stand-in for Google Analytics for Firebase's measurement service (zzfy) and its logger.
package com.google.android.gms.measurement.internal;

public class zzfy {
    public zzeu zzay() {
        return new zzeu();
    }
    public static class zzeu {
        public zzes zzk() {
            return new zzes();
        }
        public zzes zzd() {
            return new zzes();
        }
    }
    public static class zzes {
        public void zza(String message) {}
    }
}
