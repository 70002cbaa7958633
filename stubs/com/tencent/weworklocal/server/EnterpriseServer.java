/*
 * Keeps its accounts and corp settings in memory, loaded by the private constructor on the first
 * get() and thrown away by reset(), so every change made through it lasts until the next reset.
 * login() checks the password, then admit() applies in this order the lock, the new-device check
 * and the forced password change. Verification codes are kept per mobile and checkVerifyCode()
 * uses each one up on success. A forgotten password takes three calls: sendForgetPasswordCode(),
 * then forgetPasswordTicket() with that code, then resetPassword() with the ticket, which is
 * removed on first use. bindMobile() only works for a device already verified through
 * loginWithVerifyCode() or changeMobile().
 */
package com.tencent.weworklocal.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.weworklocal.foundation.model.pb.Common;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the enterprise server, which can't be had here. It runs in the app's process on
 * its own data (the JSON files under stubs/server/, read at start): it checks a password against
 * the stored one, asks a new device to be verified, issues and checks SMS verification codes, and
 * stores a changed password. Nothing goes over the network.
 */
public class EnterpriseServer {

    public static final int OK = 0;
    public static final int ERR_ACCOUNT_OR_PASSWORD = 1;
    public static final int ERR_ACCOUNT_LOCKED = 153;
    public static final int ERR_VERIFY_CODE = 3;
    public static final int NEED_INIT_PASSWORD = 4;
    public static final int NEED_DEVICE_VERIFY = 151;
    public static final int NEED_BIND_MOBILE = 166;

    /**
     * The enterprise this server serves, and its login settings.
     */
    public static class Corp {
        public long id;
        public String name;
        public int authType;
        public boolean newPasswordRule;
        public boolean deviceApply;
        public boolean passwordLogin;
        public boolean foreign;
    }

    /**
     * An account as the server keeps it.
     */
    public static class Account {
        public long vid;
        public long corpId;
        public String account;
        public String password;
        public String name;
        public String mobile;
        public String countryCode;
        public String mail;
        public boolean locked;
        public boolean mustChangePassword;
        public boolean verifyNewDevice;
        public boolean mobileBound;
        public String wxOpenId;
        public Set<String> verifiedDevices = new HashSet<>();
        public Set<String> appliedDevices = new HashSet<>();
    }

    /**
     * The answer to a login: a code, and the user when it is OK.
     */
    public static class LoginResult {
        public final int code;
        public final Account account;

        LoginResult(int code, Account account) {
            this.code = code;
            this.account = account;
        }
    }

    private static EnterpriseServer instance;

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Corp corp;
    private final SecureRandom random = new SecureRandom();

    public static synchronized EnterpriseServer get() {
        if (instance == null) {
            instance = new EnterpriseServer();
        }
        return instance;
    }

    /**
     * Starts again from the data files, forgetting what was changed.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Reads stubs/server/&lt;name&gt;.json from the class path.
     */
    public static JsonObject load(String name) {
        try (Reader reader = new InputStreamReader(
                EnterpriseServer.class.getClassLoader().getResourceAsStream("server/" + name + ".json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("server data " + name, e);
        }
    }

    private EnterpriseServer() {
        Gson gson = new Gson();
        for (com.google.gson.JsonElement element : load("accounts").getAsJsonArray("accounts")) {
            Account account = gson.fromJson(element, Account.class);
            if (account.verifiedDevices == null) {
                account.verifiedDevices = new HashSet<>();
            }
            if (account.appliedDevices == null) {
                account.appliedDevices = new HashSet<>();
            }
            accounts.add(account);
        }
        corp = gson.fromJson(load("accounts").get("corp"), Corp.class);
    }

    public Corp corp() {
        return corp;
    }

    /**
     * The account with this name or this mobile, or null.
     */
    public synchronized Account findAccount(String nameOrMobile) {
        for (Account account : accounts) {
            if (account.account.equals(nameOrMobile) || nameOrMobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The account bound to this Wx user, or null.
     */
    public synchronized Account findWxAccount(String openId) {
        for (Account account : accounts) {
            if (openId != null && openId.equals(account.wxOpenId)) {
                return account;
            }
        }
        return null;
    }

    public synchronized LoginResult login(String name, String password, String deviceId) {
        Account account = findAccount(name);
        if (account == null || !account.password.equals(password)) {
            return new LoginResult(ERR_ACCOUNT_OR_PASSWORD, null);
        }
        return admit(account, deviceId);
    }

    private LoginResult admit(Account account, String deviceId) {
        if (account.locked) {
            return new LoginResult(ERR_ACCOUNT_LOCKED, account);
        }
        if (account.verifyNewDevice && !account.verifiedDevices.contains(deviceId)) {
            return new LoginResult(NEED_DEVICE_VERIFY, account);
        }
        if (account.mustChangePassword) {
            return new LoginResult(NEED_INIT_PASSWORD, account);
        }
        return new LoginResult(OK, account);
    }

    /**
     * Makes a new six-digit code for the mobile and keeps it until it is used.
     */
    public synchronized int sendVerifyCode(String countryCode, String mobile) {
        verifyCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return OK;
    }

    /**
     * The code last sent to the mobile, as the phone would show it.
     */
    public synchronized String lastVerifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    public synchronized boolean checkVerifyCode(String mobile, String code) {
        if (code == null || !code.equals(verifyCodes.get(mobile))) {
            return false;
        }
        verifyCodes.remove(mobile);
        return true;
    }

    /**
     * Logs in the account of the mobile with the code sent to it; the device is then verified.
     */
    public synchronized LoginResult loginWithVerifyCode(String mobile, String code, String deviceId) {
        Account account = findAccount(mobile);
        if (account == null || !checkVerifyCode(mobile, code)) {
            return new LoginResult(ERR_VERIFY_CODE, null);
        }
        account.verifiedDevices.add(deviceId);
        return account.mobileBound || account.locked ? admit(account, deviceId) : new LoginResult(NEED_BIND_MOBILE, account);
    }

    /**
     * Binds the verified mobile of the account that the device verified with, then logs it in.
     */
    public synchronized LoginResult bindMobile(String name, String deviceId) {
        Account account = findAccount(name);
        if (account == null || !account.verifiedDevices.contains(deviceId)) {
            return new LoginResult(NEED_DEVICE_VERIFY, account);
        }
        account.mobileBound = true;
        return admit(account, deviceId);
    }

    /**
     * Gives the account a new mobile, proven by the code sent to it; the device is then verified.
     */
    public synchronized LoginResult changeMobile(String name, String countryCode, String mobile, String code, String deviceId) {
        Account account = findAccount(name);
        if (account == null || !checkVerifyCode(mobile, code)) {
            return new LoginResult(ERR_VERIFY_CODE, null);
        }
        account.countryCode = countryCode;
        account.mobile = mobile;
        account.mobileBound = true;
        account.verifiedDevices.add(deviceId);
        return admit(account, deviceId);
    }

    /**
     * Checks the account's password and, when the login is admitted, binds the Wx user to it.
     */
    public synchronized LoginResult bindWx(String name, String password, String openId, String deviceId) {
        LoginResult result = login(name, password, deviceId);
        if (result.code == OK && openId != null && !openId.isEmpty()) {
            result.account.wxOpenId = openId;
        }
        return result;
    }

    /**
     * Asks an administrator to let the account log in on this device.
     */
    public synchronized int applyNewDevice(String name, String deviceId) {
        Account account = findAccount(name);
        if (account == null) {
            return ERR_ACCOUNT_OR_PASSWORD;
        }
        account.appliedDevices.add(deviceId);
        return OK;
    }

    /**
     * Sends a code to the account's mobile so that its password can be set again; the account or
     * null when there is none.
     */
    public synchronized Account sendForgetPasswordCode(String name) {
        Account account = findAccount(name);
        if (account != null && account.mobile != null) {
            sendVerifyCode(account.countryCode, account.mobile);
        }
        return account;
    }

    /**
     * A ticket to set the password of the mobile's account, or null when the code is wrong.
     */
    public synchronized String forgetPasswordTicket(String mobile, String code) {
        Account account = findAccount(mobile);
        if (account == null || !checkVerifyCode(mobile, code)) {
            return null;
        }
        String ticket = Long.toHexString(random.nextLong());
        tickets.put(ticket, account.account);
        return ticket;
    }

    public synchronized int resetPassword(String ticket, String name, String newPassword) {
        Account account = findAccount(name);
        if (account == null || ticket == null || !account.account.equals(tickets.remove(ticket))) {
            return ERR_VERIFY_CODE;
        }
        account.password = newPassword;
        account.mustChangePassword = false;
        return OK;
    }

    public synchronized int changePassword(String name, String oldPassword, String newPassword) {
        Account account = findAccount(name);
        if (account == null || !account.password.equals(oldPassword)) {
            return ERR_ACCOUNT_OR_PASSWORD;
        }
        account.password = newPassword;
        account.mustChangePassword = false;
        return OK;
    }

    public static Common.UserInfo toUserInfo(Account account) {
        Common.UserInfo info = new Common.UserInfo();
        info.remoteId = account.vid;
        info.corpid = account.corpId;
        info.acctid = bytes(account.account);
        info.name = bytes(account.name);
        info.mobile = bytes(account.mobile);
        info.internationCode = bytes(account.countryCode);
        info.emailaddr = bytes(account.mail);
        return info;
    }

    private static byte[] bytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
