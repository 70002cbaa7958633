/*
 * Creates its list of people on file on the first get(); reset() drops it. liveness() takes two
 * calls: one without session_id opens a session, and the next one naming that session uses it up,
 * then the face flag and a name and ID match decide the code. The ID is compared ignoring case.
 * Every reply reaches the callback on the main thread after ROUND_TRIP_MS.
 */
package com.tencent.weworklocal.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import unnamed.ThreadUtil;
import unnamed.VerifyService;

/**
 * Stand-in for the real-name verification server, run in the app's process on its own data
 * (server/identity.json: the people on file). It checks a name and ID pair, opens face-check
 * sessions and judges their results; replies come on the main thread after a round trip.
 */
public class IdentityServer {

    public static final int OK = 0;
    public static final int ERR_NOT_MATCH = 1;
    public static final int ERR_NO_FACE = 191328006;
    public static final int ERR_SESSION = 191328019;
    public static final int ERR_FACE_MISMATCH = -9038;
    static final long ROUND_TRIP_MS = 300;

    private static IdentityServer instance;

    private final JsonElement people = EnterpriseServer.load("identity").get("people");
    private final Set<String> sessions = new HashSet<>();

    public static synchronized IdentityServer get() {
        if (instance == null) {
            instance = new IdentityServer();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public synchronized boolean isOnFile(String name, String idCard) {
        for (JsonElement person : people.getAsJsonArray()) {
            JsonObject p = person.getAsJsonObject();
            if (p.get("name").getAsString().equals(name) && p.get("idCard").getAsString().equalsIgnoreCase(idCard)) {
                return true;
            }
        }
        return false;
    }

    public void checkRealName(String name, String idCard, VerifyService.RequestCallback callback) {
        reply(callback, isOnFile(name, idCard) ? OK : ERR_NOT_MATCH, "");
    }

    /**
     * A request without a session opens one; a request naming its session gives the liveness
     * result, which passes when a face was seen and the person verified is on file.
     */
    public synchronized void liveness(String name, String idCard, String body, VerifyService.RequestCallback callback) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject response = new JsonObject();
        int code = OK;
        if (!request.has("session_id")) {
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            response.addProperty("session_id", session);
        } else if (!sessions.remove(request.get("session_id").getAsString())) {
            code = ERR_SESSION;
        } else if (!request.get("face").getAsBoolean()) {
            code = ERR_NO_FACE;
        } else if (!isOnFile(name, idCard)) {
            code = ERR_FACE_MISMATCH;
        }
        response.addProperty("error_code", code);
        reply(callback, code, response.toString());
    }

    private static void reply(VerifyService.RequestCallback callback, int code, String body) {
        ThreadUtil.runOnMainThread(() -> callback.onResponse(code, body), ROUND_TRIP_MS);
    }
}
