/*
 * Gson builds the whole object from settings.json on the first get(), so each public field is
 * filled from the JSON key of the same name, and reset() throws away every change. member() adds a
 * new empty member for an unknown vid, so the changes made by readBbs() and setDeviceAlias() are
 * kept until reset(). qrCode() puts the vid into cardLink, encodes the result as a 240 by 240 QR
 * matrix, paints it black on white row by row, and compresses it to PNG. Feedback is stored as
 * "conversationId: text".
 */
package com.tencent.weworklocal.server;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the settings side of the enterprise server, which can't be had here. It runs in
 * the app's process on its data file stubs/server/settings.json: what the settings screens show
 * of the enterprise (short name, verified, closed fields, H5 apps), each member's card details and
 * settings, the red points and the BBS state, devices and their aliases, the org domains it
 * answers to, the newest app version, each member's QR code image (made from the member's card
 * link), and the feedback sent to it. Nothing goes over the network.
 */
public class SettingServer {

    public static class Corp {
        public long id;
        public String shortName;
        public boolean verified;
        public boolean authLicence;
        public boolean showPartyName;
        public boolean redEnvelope;
        public boolean hasBbs;
        public int[] closedExternalFields = new int[0];
        public long[] h5AgentIds = new long[0];
        public int[] nonEditableIds = new int[0];
        public boolean hideCopyright;
        public boolean openFace;
        public boolean encrypt;
        public boolean privacy;
        public boolean feedbackDisabled;
        public boolean faceRecognition;
        public boolean wxLogin;
        public boolean deviceManager;
        public boolean systemGestureLock;
        public boolean phoneModifyConfirm;
        public String passwordModifyUrl;
        public String authErrMsg;
        public TabApp tabApp;
        public boolean tabAppInSettings;
    }

    /**
     * The application shown as a tab of the main screen, and whether its page has a top bar.
     */
    public static class TabApp {
        public long appId;
        public boolean hasTopBar;
    }

    public static class Device {
        public String deviceId;
        public String deviceName;
        public String alias = "";
    }

    public static class Upgrade {
        public String versionName;
        public boolean serverCompatible;
    }

    /**
     * An application of the enterprise, opened as a web page.
     */
    public static class App {
        public long agentId;
        public String appName;
        public String iconUrl;
        public String url;
        public boolean isOpen;
    }

    public static class Bbs {
        public boolean enabled;
        public boolean shown;
    }

    /**
     * What the server keeps of a member beyond the account: card details and settings.
     */
    public static class Member {
        public long vid;
        public long gid;
        public String englishName = "";
        public String realName = "";
        public String status = "";
        public String corpMail;
        public String avatarUrl = "";
        public String partyName = "";
        public String position = "";
        public int gender;
        public boolean verified;
        public boolean admin;
        public int bbsUnread;
        public boolean bbsNew;
        public Map<String, Boolean> settings = new HashMap<>();
        public String wxNickName;
        public String faceInfo = "";
        public List<Device> devices = new ArrayList<>();
    }

    private static SettingServer instance;

    public Corp corp;
    public List<App> apps = new ArrayList<>();
    public List<String> redPoints = new ArrayList<>();
    public Bbs bbs;
    public List<Member> members = new ArrayList<>();
    public Upgrade upgrade;
    public List<String> orgDomains = new ArrayList<>();
    public String cardLink;
    public List<String> feedback = new ArrayList<>();

    public static synchronized SettingServer get() {
        if (instance == null) {
            instance = new Gson().fromJson(EnterpriseServer.load("settings"), SettingServer.class);
        }
        return instance;
    }

    /**
     * Starts again from the data file, forgetting what was changed.
     */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized App app(long agentId) {
        for (App app : apps) {
            if (app.agentId == agentId) {
                return app;
            }
        }
        return null;
    }

    /**
     * The member with this vid; one with nothing filled in is made for a vid the data lacks.
     */
    public synchronized Member member(long vid) {
        for (Member member : members) {
            if (member.vid == vid) {
                return member;
            }
        }
        Member member = new Member();
        member.vid = vid;
        members.add(member);
        return member;
    }

    /**
     * The member has opened the BBS: nothing is unread any more.
     */
    public synchronized void readBbs(long vid) {
        Member member = member(vid);
        member.bbsUnread = 0;
        member.bbsNew = false;
    }

    /**
     * Gives the member's device an alias; false for a device the member does not have.
     */
    public synchronized boolean setDeviceAlias(long vid, String deviceId, String alias) {
        for (Device device : member(vid).devices) {
            if (device.deviceId.equals(deviceId)) {
                device.alias = alias;
                return true;
            }
        }
        return false;
    }

    /**
     * The PNG image of the member's QR code, which holds the link to the member's card.
     */
    public synchronized byte[] qrCode(long vid) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(String.format(cardLink, vid), BarcodeFormat.QR_CODE, 240, 240);
            int[] pixels = new int[240 * 240];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void sendFeedback(long conversationId, String text) {
        feedback.add(conversationId + ": " + text);
    }
}
