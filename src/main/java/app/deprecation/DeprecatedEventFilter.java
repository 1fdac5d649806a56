/*
 * Keeps a process-wide record of the app events that the fetched settings mark as deprecated, and
 * removes events with those names from a caller's list. loadDeprecatedEvents must run first,
 * because filterDeprecatedEvents does nothing until a load has finished and set enabled. Both
 * methods return at once while CrashGuard reports this class as crashing. filterDeprecatedEvents
 * routes any Throwable to CrashGuard.handleThrowable, whereas loadDeprecatedEvents swallows
 * Exceptions silently and routes only other Throwables. The per-event deprecated parameters are
 * collected into deprecatedEvents, while filtering consults only the names set.
 */
package app.deprecation;

import com.facebook.appevents.d_2;
import com.facebook.internal.f0_2;
import com.facebook.internal.p_2;
import com.facebook.internal.q_2;
import com.facebook.l_2;

import app.crash.CrashGuard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeprecatedEventFilter {
    /**
     * Set only at the end of a full load and left unchanged when loading returns early or throws.
     */
    public static boolean enabled;
    public static final ArrayList deprecatedEvents = new ArrayList();
    /**
     * Names of whole events to drop; filterDeprecatedEvents matches against this set.
     */
    public static final HashSet deprecatedEventNames = new HashSet();

    /**
     * An event that is kept but has a list of deprecated parameter names; the list is empty when
     * the settings give none.
     */
    public static final class DeprecatedEvent {
        public List<String> deprecatedParams;
        public final String name;

        public DeprecatedEvent(String name, ArrayList params) {
            this.name = name;
            this.deprecatedParams = params;
        }
    }

    // Reads the deprecated events and deprecated parameters from the fetched app settings.
    public static synchronized void loadDeprecatedEvents() {
        if (CrashGuard.isCrashing(DeprecatedEventFilter.class)) {
            return;
        }
        try {
            f0_2.e();
            p_2 appSettings = q_2.f(l_2.c, false);
            // A null settings object or an empty settings string returns before the collections
            // are cleared, so the previous load's results stay in place.
            if (appSettings == null) {
                return;
            }
            String settingsJson = appSettings.n;
            if (settingsJson.isEmpty()) {
                return;
            }
            JSONObject settings = new JSONObject(settingsJson);
            // Cleared only after the JSON has parsed, so malformed JSON also keeps the earlier
            // contents. An error later in the loop leaves the collections partly rebuilt and
            // enabled unchanged.
            deprecatedEvents.clear();
            deprecatedEventNames.clear();
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String eventName = keys.next();
                JSONObject eventConfig = settings.getJSONObject(eventName);
                if (eventConfig != null) {
                    boolean isDeprecated = eventConfig.optBoolean("is_deprecated_event");
                    // A flagged event goes into the names set only. Otherwise it gets an entry, so
                    // {"x":{"deprecated_param":["p"]}} yields DeprecatedEvent x with [p], and an
                    // event with neither key still gets an entry with an empty list.
                    if (isDeprecated) {
                        deprecatedEventNames.add(eventName);
                    } else {
                        JSONArray paramsArray = eventConfig.optJSONArray("deprecated_param");
                        DeprecatedEvent deprecatedEvent = new DeprecatedEvent(eventName, new ArrayList());
                        if (paramsArray != null) {
                            ArrayList params;
                            try {
                                params = new ArrayList();
                                for (int i = 0; i < paramsArray.length(); i++) {
                                    params.add(paramsArray.getString(i));
                                }
                            } catch (JSONException e) {
                                // A bad array element throws away the params read so far and
                                // leaves that event's list empty.
                                params = new ArrayList();
                            }
                            deprecatedEvent.deprecatedParams = params;
                        }
                        deprecatedEvents.add(deprecatedEvent);
                    }
                }
            }
            enabled = true;
        } catch (Exception e) {
        } catch (Throwable th) {
            CrashGuard.handleThrowable(DeprecatedEventFilter.class, th);
        }
    }

    /**
     * Removes in place through the iterator, so the caller's own list shrinks. Each element is
     * cast to d_2, and its field f is looked up in the names set.
     */
    public static void filterDeprecatedEvents(ArrayList events) {
        if (CrashGuard.isCrashing(DeprecatedEventFilter.class)) {
            return;
        }
        try {
            if (!enabled) {
                return;
            }
            Iterator it = events.iterator();
            while (it.hasNext()) {
                if (deprecatedEventNames.contains(((d_2) it.next()).f)) {
                    it.remove();
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(DeprecatedEventFilter.class, th);
        }
    }
}
